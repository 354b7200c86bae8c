package com.velrobex.yunocalendar.revamp.ui.main

class DataRefreshAction(
    private val viewModel: Main2ViewModel,
    private val navigator: y4.x_2
) : () -> Unit {

    /**
     * A new RefreshYearsAction is handed to runOnce on every call.
     */
    override fun invoke() {
        viewModel.runOnce(
            RefreshYearsAction(navigator)
        )
    }
}
