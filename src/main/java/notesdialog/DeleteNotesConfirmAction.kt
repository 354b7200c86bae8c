package notesdialog

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel

/** The confirmed "delete note": removes the note of its day. */
class DeleteNotesConfirmAction(
    private val viewModel: NotesComposeViewModel,
    private val note: CalendarNotes2,
) : () -> Unit {
    override fun invoke() = viewModel.deleteNote(note)
}
