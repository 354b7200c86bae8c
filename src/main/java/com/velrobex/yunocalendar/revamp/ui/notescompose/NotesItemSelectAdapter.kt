/*
 * Lets an (item, position) callback serve where item, header and position are passed; the header
 * argument is discarded.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

internal class NotesItemSelectAdapter(
    private val action: (item: CalendarNotes2, position: Int) -> Unit
) : (
    CalendarNotes2,
    String,
    Int
) -> Unit {
    override fun invoke(
        item: CalendarNotes2,
        header: String,
        position: Int
    ) {
        action(item, position)
    }
}
