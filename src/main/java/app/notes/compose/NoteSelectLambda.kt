/*
 * Passes the item's note to onSelect; item must be NotesListItem.NoteItem, or the cast throws
 * ClassCastException.
 */
package app.notes.compose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.NotesListItem

class NoteSelectLambda(private val item: NotesListItem, private val onSelect: (CalendarNotes2) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect((item as NotesListItem.NoteItem).note)
    }
}
