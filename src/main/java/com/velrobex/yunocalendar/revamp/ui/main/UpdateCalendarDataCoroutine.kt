/*
 * Syncs birthdays through dataManager. On failure it dismisses dialogs, hands the exception to
 * handleError and returns; on success it dismisses dialogs and shows a confirmation whose confirm
 * handler is UpdateCalendarDataSuccessAction.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.irelandcalendar.R

class UpdateCalendarDataCoroutine(
    private val viewModel: Main2ViewModel,
) {

    suspend operator fun invoke() {
        try {
            viewModel.dataManager.syncBirthdays()
        } catch (e: Exception) {
            viewModel.view?.dismissDialogs()
            viewModel.handleError(e)
            return
        }
        // A failure while showing the confirmation takes the same error path as a failed sync.
        try {
            viewModel.view?.dismissDialogs()
            viewModel.view?.showConfirmation(
                title = viewModel.getString(R.string.calendar_data),
                message = viewModel.getString(R.string.calendar_data_is_updated),
                confirmedHandler = UpdateCalendarDataSuccessAction(viewModel),
            )
        } catch (e: Exception) {
            viewModel.view?.dismissDialogs()
            viewModel.handleError(e)
        }
    }
}
