/*
 * Action that first writes 0L to the birthdayDataKey preference. Then, only if the activity has a
 * current user, it runs AuthCheck with an AuthCheckCallback that invokes the given
 * ResetStateAction on success.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import account.AuthCheck
import com.velrobex.yunocalendar.revamp.ui.settings.ResetStateAction
import prefs.Prefs

class SetupAfterLoginAction(
    private val activity: Main2Activity,
    private val callback: ResetStateAction
) : () -> Unit {

    override fun invoke() {
        Prefs.putLong(
            activity.getContext(),
            "birthdayDataKey",
            0L
        )

        // Without a current user, only the preference reset takes place.
        if (activity.currentUser != null) {
            AuthCheck.check(
                activity.getContext(),
                AuthCheckCallback(
                    activity = activity,
                    callback = callback
                )
            )
        }
    }
}
