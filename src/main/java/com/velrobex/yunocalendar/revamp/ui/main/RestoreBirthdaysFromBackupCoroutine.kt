/*
 * Imports a birthday backup from the given Uri through the data manager. On success the view gets
 * onBirthdaysRestored; on any Exception it gets onActionFailed, and the view model's handleError
 * runs after.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class RestoreBirthdaysFromBackupCoroutine(
    private val viewModel: Main2ViewModel,
    private val backupUri: Uri
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.dataManager.importBackupFromUri(backupUri)
            viewModel.view?.onBirthdaysRestored()
        } catch (exception: Exception) {
            viewModel.view?.onActionFailed()
            viewModel.handleError(exception)
        }
    }
}
