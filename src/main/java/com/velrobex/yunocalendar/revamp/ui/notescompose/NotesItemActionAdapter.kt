/*
 * Adapts a two-argument item callback to the three-argument shape (item, header, position) by
 * dropping the header string and forwarding item and position.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

internal class NotesItemActionAdapter(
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
