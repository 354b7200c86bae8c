/*
 * Wraps a String callback and forwards each value to it unchanged.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

internal class StringCallbackForwarder(private val onStringSelected: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        onStringSelected(value)
    }
}
