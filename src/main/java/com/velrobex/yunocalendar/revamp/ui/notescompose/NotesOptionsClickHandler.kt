/*
 * Handles a choice from the notes options dialog by its index, acting on the view model's
 * currently selected notes. Both branches dismiss the options dialog first. Then they either open
 * the add/edit dialog prefilled with that entry's date and text, or ask for delete confirmation.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.irelandcalendar.R
import text.UiText
import dateutils.toLocalDate
import kotlinx.coroutines.flow.update
import notesdialog.DeleteNotesConfirmAction

internal class NotesOptionsClickHandler(
    private val viewModel: NotesComposeViewModel,
) : Function1<Int, Unit> {

    override fun invoke(optionNumber: Int) {
        // Indexes follow the options list built in NotesOptionsDialogContent: 0 is edit and 1 is
        // delete. Any other number does nothing.
        when (optionNumber) {
            0 ->
            {
                // With no selected notes, nothing happens and the options dialog stays open.
                viewModel.selectedNotes.value?.let { calendarNotes2 ->
                    viewModel.onDismissNotesOptionsDialog()
                    val date = toLocalDate(calendarNotes2.getCalendar())
                    viewModel.mutableAddEditNotesDialogUiData.update {
                        viewModel.addEditNotesDialogUiData.value.copy(
                            isVisible = true,
                            selectedLocalDate = date,
                            notes = calendarNotes2.getNotes(),
                        )
                    }
                }
            }

            1 ->
            {
                viewModel.selectedNotes.value?.let { calendarNotes2 ->
                    viewModel.onDismissNotesOptionsDialog()

                    // When navigator is null, no confirmation appears, although the options dialog
                    // has already been dismissed.
                    viewModel.navigator?.showConfirmDialog(
                        UiText.Resource(R.string.notes_delete),
                        UiText.Resource(R.string.are_you_sure),
                        UiText.Resource(android.R.string.ok),
                        UiText.Resource(android.R.string.cancel),
                        DeleteNotesConfirmAction(viewModel, calendarNotes2),
                        null,
                    )
                }
            }
        }
    }
}
