/*
 * A no-argument action that switches the shared Compose flag on; repeated calls leave it true.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class EnableFlagAction(
    private val flagState: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flagState.value = true
    }
}
