package com.velrobex.yunocalendar.revamp.ui.main

import qx.g0_2

class LoadDataWaitLoop(
    private val viewModel: Main2ViewModel
) : suspend (g0_2) -> Unit {
    override suspend fun invoke(scope: g0_2) {
        val flag = viewModel.loadDataStarted
        // Retries until the flag is swapped to true
        do {
            // The value is read again on every pass, so each attempt uses the latest state.
            val current = flag.value
        } while (!flag.e(current, true))
    }
}
