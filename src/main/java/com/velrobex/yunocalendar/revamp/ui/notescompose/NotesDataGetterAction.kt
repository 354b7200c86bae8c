/*
 * Supplier that returns the result of calling k on source each time.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import b0.r_2

internal class NotesDataGetterAction(
    private val source: r_2
) : () -> Any? {
    override fun invoke(): Any? {
        return source.k()
    }
}
