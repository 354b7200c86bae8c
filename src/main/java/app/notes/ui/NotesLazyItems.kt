/*
 * Builds an index-based lazy item renderer that shows note rows first and a clickable notes header
 * for every index past the last note.
 */
package app.notes.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Locale
import w1.c_2

@Composable
internal fun NotesLazyItems(notes: List<CalendarNotes2>, locale: Locale, onNoteClick: (CalendarNotes2) -> Unit, onNotesHeaderClick: () -> Unit): @Composable LazyItemScope.(Int) -> Unit {
    return { index: Int ->
        if (index < notes.size) {
            CalendarNoteItem(notes[index], locale, onNoteClick)
        } else {
            NotesHeader(LocalStrings.getString(
                com.velrobex.irelandcalendar.R.string.notes_title,
            ),
                b3.a_2.i(),
                c_2.a(
                    com.velrobex.irelandcalendar.R.color.notes_color
                ),
                onNotesHeaderClick
            )
        }
    }
}
