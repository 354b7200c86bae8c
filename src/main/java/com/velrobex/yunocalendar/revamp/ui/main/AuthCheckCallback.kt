/*
 * Handles the result of an AuthCheck for the main activity. An auth error is shown on the
 * activity. When authentication is required, a sign-out starts through IapAuth, and its outcome
 * goes to the nested AuthSuccessCallback. That listener runs the caller's callback only on success
 * and reports failure through activity.showError.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import account.AuthCheck
import auth.AuthResultListener
import auth.IapAuth
import auth.flow.AuthIapAdsComposeSignOutCallback

class AuthCheckCallback(
    private val activity: Main2Activity,
    private val callback: () -> Unit
) : AuthCheck.Callback {

    override fun onAuthError(message: String?) {
        activity.showError(Throwable(message))
    }

    override fun onAuthRequired() {
        val authSuccessCallback = AuthSuccessCallback(
            activity = activity,
            callback = callback
        )
        IapAuth.startSignOut(
            activity,
            AuthIapAdsComposeSignOutCallback(
                activity = activity,
                callback = authSuccessCallback
            )
        )
    }

    class AuthSuccessCallback(
        private val activity: Main2Activity,
        private val callback: () -> Unit
    ) : AuthResultListener {

        override fun onSuccess() {
            callback()
        }

        override fun onFailure() {
            activity.showError(Throwable(""))
        }
    }
}
