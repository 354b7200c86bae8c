package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.irelandcalendar.R

internal class MainViewModelCallback(
    private val viewModel: Main2ViewModel
) : zm.a_2 {

    /**
     * Result true: a non-empty fileName shows the error view, while null or empty emits a generic
     * error. Result false always shows the tutorial.
     */
    override fun a(
        fileName: String?,
        pdfBase64: String?,
        result: Boolean,
    ) {
        if (result) {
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

    /**
     * The tutorial is shown after handleError returns.
     */
    override fun b(throwable: Throwable) {
        viewModel.handleError(throwable)
        viewModel.view?.showTutorial()
    }

    /**
     * Same branching as a(), keyed on topSmsMessage.
     */
    override fun c(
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
