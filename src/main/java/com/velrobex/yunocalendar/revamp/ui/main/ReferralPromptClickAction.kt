/*
 * Handles a tap on the home referral prompt. If the stored user-profile response has data, it
 * refreshes the view, clears the prompt flag, and records the sync time. Otherwise it shows an
 * error string.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileApiResponse
import kotlinx.coroutines.flow.update

class ReferralPromptClickAction(private val viewModel: Main2ViewModel) {
    suspend operator fun invoke() {
        try {
            // If the serialized state is of another type, the cast throws, and the catch below
            // passes the exception to handleError.
            val response = viewModel.dataManager.getSerializedState() as GetUserProfileApiResponse
            val view = viewModel.view as MainView?
            view?.dismissDialogs()
            if (response.data != null) {
                view?.showUpdate()
                viewModel.homeUiState.update { viewModel.homeUiState.value.copy(shouldShowReferralPrompt = false) }
                viewModel.dataManager.setLastSyncTime(System.currentTimeMillis())
                view?.showAlert("Button Press", "Home Referral Pressed")
            } else {
                (viewModel.view as MainView?)?.showErrorRes(R.string.error_occurred)
            }
        } catch (e: Exception) {
            (viewModel.view as MainView?)?.dismissDialogs()
            // Dialogs are dismissed first, so no dialog stays open on the error path.
            viewModel.handleError(e)
        }
    }
}
