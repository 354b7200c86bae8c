/*
 * Submits the password change, then rebinds the view and passes it either the new password or, on
 * failure, the caught exception.
 */
package app.changepassword

import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel

suspend fun ChangePasswordViewModel.updatePasswordContinuation() {
    try {
        // A null field fails its !! inside the try, so it reaches handleError as well.
        val response = dataManager.updateProfile(
            oldPassword!!,
            newPassword!!,
            confirmPassword.value!!
        )

        view?.bindData()
        view?.onPasswordUpdated(newPassword!!)
    } catch (e: Exception) {
        view?.bindData()
        view?.handleError(e)
    }
}
