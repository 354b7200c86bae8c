/*
 * Starts an in-app purchase. It first writes 0 to a preferences key, then, only when a user is
 * signed in, opens IapManager with a callback chain ending in onSuccessCallback.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import auth.flow.AuthIapAdsComposeSignOutCallback
import prefs.Prefs
import iap.IapManager

class ShowIapAction(val activity: Main2Activity, val onCancel: () -> Unit, val onSuccessCallback: () -> Unit) : () -> Unit {
    override fun invoke() {
        Prefs.putLong(activity, "birthdayDataKey", 0)
        if (activity.currentUser != null) {
            IapManager.show(activity, AuthIapAdsComposeSignOutCallback(activity, ActivityCallback(activity, onSuccessCallback)))
        }
    }
}
