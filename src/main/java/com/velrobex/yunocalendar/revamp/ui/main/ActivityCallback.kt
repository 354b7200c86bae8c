/*
 * Routes IapListener results: onSuccess runs the onDone callback, onFailure reports a Throwable
 * through activity.showError.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import iap.IapListener

class ActivityCallback(val activity: Main2Activity, val onDone: () -> Unit) : IapListener {
    override fun onSuccess() {
        onDone()
    }

    override fun onFailure() {
        activity.showError(Throwable(""))
    }
}
