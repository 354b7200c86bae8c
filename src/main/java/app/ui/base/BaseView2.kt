/*
 * Contract for a screen's user-facing actions: progress indication, alert, confirm and message
 * dialogs, error reporting, closing, data binding and opening URLs.
 */
package app.ui.base

import android.content.DialogInterface

interface BaseView2 {

    fun showProgressDialog()
    fun hideProgressDialog()

    fun showAlertDialog(title: String?, message: String?, eventHandler: DialogInterface.OnClickListener?)
    /**
     * Two-button dialog in which each button's text is paired with its own click listener; left
     * and right match by name.
     */
    fun showConfirmDialog(
        title: String?,
        message: String?,
        leftText: String?,
        rightText: String?,
        leftListener: DialogInterface.OnClickListener?,
        rightListener: DialogInterface.OnClickListener?
    )
    fun handleError(throwable: Throwable?)
    fun closeActivity()
    fun showMessage(title: String?, message: String?)

    fun bindData()
    fun dismissProgress()
    fun showErrorMessage(stringResId: Int)
    fun openUrl(url: String)
}
