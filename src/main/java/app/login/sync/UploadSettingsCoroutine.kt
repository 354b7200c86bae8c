/*
 * Uploads the locally loaded app state as account settings and reports the result through the view
 * model. Every outcome rebinds the view first; success then enables sync and passes the refresh
 * flag on, while an error response or a thrown exception shows an error with a retry action.
 */
package app.login.sync

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel

class UploadSettingsCoroutine(private val viewModel: LoginViewModel, private val refresh: Boolean) {

    suspend operator fun invoke() {
        // Loading happens outside the try, so an exception here reaches the caller rather than the
        // retry path.
        val model = viewModel.dataManager.loadAppState()
        try {
            val response = viewModel.dataManager.saveAccountSettings(model)
            if (!response.hasError()) {
                viewModel.view?.bindData()
                viewModel.setSyncEnabled(true)
                viewModel.view?.onSettingsUploaded(refresh)
                return
            }
            viewModel.view?.bindData()
            viewModel.showError(
                Exception(response.message ?: viewModel.getString(R.string.error_occurred)),
                RetryUploadWithMessage(viewModel, refresh)
            )
        } catch (e: Exception) {
            viewModel.view?.bindData()
            viewModel.showError(e, RetryUploadAfterError(viewModel, refresh))
        }
    }
}
