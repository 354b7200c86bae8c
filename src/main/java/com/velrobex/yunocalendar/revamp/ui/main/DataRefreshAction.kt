package com.velrobex.yunocalendar.revamp.ui.main

class DataRefreshAction(
    private val viewModel: Main2ViewModel,
    private val navigator: androidx.navigation.NavHostController
) : () -> Unit {

    /**
     * A new NavigateBackAction is handed to runAction on every call.
     */
    override fun invoke() {
        viewModel.runAction(
            NavigateBackAction(navigator)
        )
    }
}
