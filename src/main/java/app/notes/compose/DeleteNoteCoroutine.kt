package app.notes.compose

import com.velrobex.yunocalendar.revamp.ui.main.MainView
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesComposeViewModel
import java.util.Calendar

class DeleteNoteCoroutine(private val viewModel: NotesComposeViewModel, private val calendar: Calendar) {
    suspend fun invokeSuspend() {
        var exception: Exception
        try {
            // Errors go to handleError, so the dismissal below still runs.
            viewModel.dataManager.updateFestDayCache(calendar)
        } catch (e: Exception) {
            exception = e
            viewModel.handleError(exception)
        }
        // A null navigator skips dismissal; any other non-MainView type throws.
        val mainView: MainView? = viewModel.navigator as MainView?
        mainView?.dismissDialogs()
    }
}
