/*
 * Syncs birthday data from settings: shows progress, runs the sync in the view model's scope, then
 * replaces the dialogs with a confirmation or passes the failure to handleError. The view must be
 * null or a MainView, since each cast yields null only when view is null.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.viewModelScope
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalCalendarData
import com.velrobex.yunocalendar.revamp.ui.main.MainView
import kotlinx.coroutines.launch

internal class DownloadClickAction(private val viewModel: SettingsComposeViewModel) : () -> Unit {
    override fun invoke() {
        (viewModel.view as MainView?)?.showProgress()
        viewModel.viewModelScope.launch {
            try {
                // Suspends until the sync finishes; any exception skips the confirmation and goes
                // to the catch block.
                viewModel.dataManager.syncBirthdays()
                (viewModel.view as MainView?)?.dismissDialogs()
                (viewModel.view as MainView?)?.showConfirmation(
                    title = viewModel.getString(R.string.calendar_data),
                    message = viewModel.getString(R.string.calendar_data_is_updated)
                ) {
                    // Runs in the lambda given to showConfirmation, clearing local calendar data
                    // and the data manager's cache before the success message.
                    LocalCalendarData.reset()
                    viewModel.dataManager.resetCalendarCache()
                    (viewModel.view as MainView?)?.showSaveSuccess()
                }
            } catch (e: Exception) {
                (viewModel.view as MainView?)?.dismissDialogs()
                viewModel.handleError(e)
            }
        }
    }
}
