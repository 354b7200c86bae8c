/*
 * Binds one note to a click handler, so invoking it passes that note.
 */
package app.notes.compose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

class NoteClickLambda(private val onClick: (CalendarNotes2) -> Unit, private val note: CalendarNotes2) : () -> Unit {
    override fun invoke() {
        onClick(note)
    }
}
