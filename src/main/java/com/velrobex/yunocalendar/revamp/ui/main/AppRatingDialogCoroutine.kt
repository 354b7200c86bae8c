/*
 * Shows the rating dialog once more than ten days have passed since the recorded first open;
 * without an installation record it returns and shows nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class AppRatingDialogCoroutine(
    private val viewModel: Main2ViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val record = viewModel.dataManager.getInstallationRecord() ?: return
        val tenDaysInMillis = TimeUnit.DAYS.toMillis(10L)
        if (System.currentTimeMillis() - record.firstOpenDate > tenDaysInMillis) {
            viewModel.view?.showRatingDialog()
        }
    }
}
