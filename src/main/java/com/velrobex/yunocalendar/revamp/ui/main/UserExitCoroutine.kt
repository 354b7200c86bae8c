/*
 * Shows the exit dialog at once unless adsDecision is YES and sync is enabled; in that case
 * showDeleteDialog is called first, and ExitDelayCoroutine raises the dialog after its delay, on
 * Dispatchers.IO.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import ads.AdsDecision
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserExitCoroutine(
    private val viewModel: Main2ViewModel,
) {

    suspend operator fun invoke() {
        if (viewModel.adsDecision != AdsDecision.YES) {
            viewModel.exitDialogVisible.value = true
        } else {
            val isSyncEnabled = viewModel.dataManager.isSyncEnabled()
            if (isSyncEnabled) {
                viewModel.view?.showDeleteDialog()
                withContext(Dispatchers.IO) {
                    ExitDelayCoroutine(viewModel = viewModel)()
                }
            } else {
                viewModel.exitDialogVisible.value = true
            }
        }
    }
}
