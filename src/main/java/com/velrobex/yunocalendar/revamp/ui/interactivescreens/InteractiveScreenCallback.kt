package com.velrobex.yunocalendar.revamp.ui.interactivescreens

/**
 * The interactive screen's report to its host: onFileResult(name, content, failed) and
 * onMessageResult(message, failed) when a result is handed over, onLoadError(error) when the
 * screen's data could not be loaded.
 */
interface InteractiveScreenCallback {
    fun onFileResult(fileName: String?, pdfBase64: String?, result: Boolean)

    fun onLoadError(throwable: Throwable)

    fun onMessageResult(topSmsMessage: String?, result: Boolean)
}
