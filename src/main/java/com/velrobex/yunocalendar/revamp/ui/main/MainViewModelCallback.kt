/*
 * Routes results from an interactive screen to the view model. A successful result with a
 * non-empty file name or message shows the error view. A successful result without one emits a
 * generic error string. Any failed result shows the tutorial. Load errors go through handleError
 * before the tutorial is shown.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreenCallback

internal class MainViewModelCallback(
    private val viewModel: Main2ViewModel
) : InteractiveScreenCallback {

    override fun onFileResult(
        fileName: String?,
        pdfBase64: String?,
        result: Boolean,
    ) {
        if (result) {
            // isNullOrEmpty treats null and an empty string alike, so both reach emitError.
            if (!fileName.isNullOrEmpty()) {
                viewModel.view?.showError()
            } else {
                viewModel.emitError(Throwable(viewModel.getString(R.string.error_occurred)))
            }
        } else {
            if (fileName.isNullOrEmpty()) {

            }
            viewModel.view?.showTutorial()
        }
    }

    override fun onLoadError(throwable: Throwable) {
        viewModel.handleError(throwable)
        viewModel.view?.showTutorial()
    }

    /**
     * Same branching as onFileResult(), keyed on topSmsMessage.
     */
    override fun onMessageResult(
        topSmsMessage: String?,
        result: Boolean,
    ) {
        if (result) {
            if (!topSmsMessage.isNullOrEmpty()) {
                viewModel.view?.showError()
            } else {
                viewModel.emitError(Throwable(viewModel.getString(R.string.error_occurred)))
            }
        } else {
            if (topSmsMessage.isNullOrEmpty()) {

            }
            viewModel.view?.showTutorial()
        }
    }

}
