/*
 * Dismiss listener for the notification dialog whose onDismiss callback does nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import app.notification.NotificationDialogFragment

class EmptyDismissListener:
    NotificationDialogFragment.DismissListener {
    override fun onDismiss() {
    }
}
