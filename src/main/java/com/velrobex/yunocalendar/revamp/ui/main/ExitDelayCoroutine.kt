/*
 * Suspends in LocalDataUtils.delay(500L), then shows the exit dialog by setting
 * viewModel.exitDialogVisible to true; UserExitCoroutine runs it on Dispatchers.IO.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.data.localdata.LocalDataUtils

class ExitDelayCoroutine(
    private val viewModel: Main2ViewModel,
) {

    suspend operator fun invoke() {
        LocalDataUtils.delay(500L)
        viewModel.exitDialogVisible.value = true
    }
}
