package com.velrobex.yunocalendar.revamp.ui.main

/** The top bar's info icon on the discover tab: shows the help. */
class MenuClickHandler(
    private val viewModel: Main2ViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.view?.showHelp()
    }
}
