/*
 * Wraps a no-argument action; invoking the wrapper calls it once.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

internal class NoArgActionWrapper(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
