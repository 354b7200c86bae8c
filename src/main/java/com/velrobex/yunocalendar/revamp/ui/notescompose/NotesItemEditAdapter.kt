/*
 * Passes item, header, position and the edit flag through unchanged and in order, giving the
 * four-argument lambda a named class type.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

internal class NotesItemEditAdapter(
    private val action: (item: CalendarNotes2, header: String, position: Int, isEdit: Boolean) -> Unit
) : (
    CalendarNotes2,
    String,
    Int,
    Boolean,
) -> Unit {
    override fun invoke(
        item: CalendarNotes2,
        header: String,
        position: Int,
        isEdit: Boolean
    ) {
        action(item, header, position, isEdit)
    }

}
