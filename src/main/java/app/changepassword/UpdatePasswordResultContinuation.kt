/*
 * Sends the email and confirmed password to the data manager's reset request, rebinds the view and
 * shows a success alert; any exception rebinds the view and goes to handleError.
 */
package app.changepassword

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel

suspend fun ChangePasswordViewModel.updatePasswordResultContinuation() {
    try {
        val response = dataManager.requestPasswordReset(
            email.value!!,
            confirmPassword.value!!,
        )

        view?.bindData()
        view?.showAlertDialog(
            getString(R.string.auth_change_password),
            getString(R.string.auth_change_password_success),
            object : ChangePasswordViewModel.AlertClickListener {
                // Any clickId reports password back to the view, a separate field from
                // confirmPassword.
                override fun onAlertDialogClick(clickId: Int) {
                    view?.onPasswordUpdated(password)
                }
            },
        )
    } catch (e: Exception) {
        view?.bindData()
        view?.handleError(e)
    }
}
