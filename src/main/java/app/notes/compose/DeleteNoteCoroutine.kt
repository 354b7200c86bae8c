/*
 * Deletes the note for the given Calendar through the view model's dataManager and passes any
 * Exception to handleError. It then dismisses dialogs even when the delete failed.
 */
package app.notes.compose

import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel
import java.util.Calendar

class DeleteNoteCoroutine(private val viewModel: NotesComposeViewModel, private val calendar: Calendar) {
    suspend fun invokeSuspend() {
        var exception: Exception
        try {
            viewModel.dataManager.deleteCalendarNote(calendar)
        } catch (e: Exception) {
            exception = e
            viewModel.handleError(exception)
        }
        // A null navigator skips dismissal.
        val mainView = viewModel.navigator
        mainView?.dismissDialogs()
    }
}
