/*
 * A shared () -> Unit that does nothing, for callbacks that need no action.
 */
package com.velrobex.yunocalendar.revamp.ui.main

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
