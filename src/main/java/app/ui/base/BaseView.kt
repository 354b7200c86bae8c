/*
 * Contract a screen implements so that a view model can request messages, toasts, progress and
 * dialogs. Titles and labels arrive as UiText, strings or resource ids. Dialogs that need an
 * answer take lambdas, which run on confirm, dismiss, retry or item selection.
 */
package app.ui.base

import app.ui.text.UiText
import java.util.ArrayList

interface BaseView {

    fun showMessage(message: String?)

    fun showToast(message: String?)

    fun showSelectionDialog(title: UiText, actions: UiText.Resource)

    fun showConfirmDialog(
        title: UiText.Resource?,
        message: UiText,
        confirmButtonText: UiText.Resource,
        dismissButtonText: UiText.Resource?,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    )

    fun showListDialog(title: UiText.Resource, items: ArrayList<*>?, onSelected: (Int) -> Unit)

    fun showProgress()

    fun hideProgress()

    fun showInfo(title: String, message: String)
    fun showError(throwable: Throwable?)
    fun showErrorWithRetry(throwable: Throwable?, onRetry: () -> Unit)
    fun showConfirmation(title: String, message: String, onConfirm: () -> Unit)
    fun showAlert(title: String, message: String)
    fun showErrorRes(resId: Int)

    fun hideDialogs()
    fun dismissDialogs()
}
