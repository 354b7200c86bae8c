package com.velrobex.yunocalendar.revamp.ui.main

/** The exit screen's Continue button: hides the exit screen and goes back to the main screen. */
class ContinueClickAction(
    private val viewModel: Main2ViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.continueFromExit()
    }
}
