/*
 * Calls dialogActions.b() only when invoked with true; false does nothing.
 */
package app.notes.compose

import c1.q_2

class ConfirmCallback(private val dialogActions: q_2) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            dialogActions.b()
        }
    }
}
