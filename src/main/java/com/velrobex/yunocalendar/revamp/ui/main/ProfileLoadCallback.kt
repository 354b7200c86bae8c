/*
 * Handles a user load for the main activity. When the fragment manager's H is false, it starts
 * ProfileFlow with the request code, a completeness flag computed by UserUtils from the view
 * model's user state, and a SetupProfileAction. Otherwise it only hides progress. On error it
 * hides progress and then shows the message as an error.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import account.UserUtils
import auth.UserLoadCallback
import com.velrobex.auth.YunoUser
import profile.ProfileFlow

class ProfileLoadCallback(
    private val activity: Main2Activity,
    private val requestCode: Int
) : UserLoadCallback {

    override fun onUserLoaded(yunoUser: YunoUser) {
        activity.apply {
            if (!supportFragmentManager.H) {
                ProfileFlow.start(
                    this, supportFragmentManager, requestCode,
                    UserUtils.isComplete(getViewModel().dataManager.getUserState()),
                    SetupProfileAction(this)
                )
            } else {
                hideProgress()
            }
        }
    }

    override fun onError(message: String) {
        activity.apply {
            hideProgress()
            showError(Throwable(message))
        }
    }
}
