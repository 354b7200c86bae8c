package com.velrobex.yunocalendar.revamp.ui.main

import android.net.Uri

/**
 * Backs up birthdays to [fileUri]; errors are logged and passed to the error handler.
 */
suspend fun Main2ViewModel.backupBirthdays(fileUri: Uri) {
    try {
        val url = dataManager.uploadImage(fileUri)
        // Reached only when the upload call returns without throwing.
        view?.goBack()
    } catch (e: Exception) {
        iz.a_2.b("Backup Error: $e")
        handleError(e)
    }
}
