/*
 * Suspending helper that asks the view model's data manager to refresh its session.
 */
package com.velrobex.yunocalendar.revamp.ui.main

suspend fun onSetupReminderClickCoroutine(viewModel: Main2ViewModel) {
    viewModel.dataManager.refreshSession()
}
