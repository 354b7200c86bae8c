package com.velrobex.yunocalendar.revamp.ui.main

class DataRefreshAction(
    private val viewModel: Main2ViewModel,
    private val navigator: androidx.navigation.NavHostController
) : () -> Unit {

    /**
     * A new NavigateBackAction is handed to runOnce on every call.
     */
    override fun invoke() {
        viewModel.runOnce(
            NavigateBackAction(navigator)
        )
    }
}
