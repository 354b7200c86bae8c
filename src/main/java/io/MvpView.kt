package io

import text.UiText

/** What every screen of the Compose generation shows for its view model: dialogs, messages, progress. */
interface MvpView {
    fun showConfirmDialog(
        title: UiText,
        message: UiText,
        confirmButtonText: UiText,
        dismissButtonText: UiText?,
        onConfirm: () -> Unit,
        onDismiss: (() -> Unit)?,
    )

    fun showToast(message: String?)

    fun showProgress()

    fun hideProgress()

    fun dismissDialogs()
}
