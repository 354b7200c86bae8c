package com.velrobex.yunocalendar.revamp.ui.main

/** The top bar's search icon on the discover tab: shows the search. */
class ActionClickHandler(
    private val viewModel: Main2ViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.view?.showSearch()
    }
}
