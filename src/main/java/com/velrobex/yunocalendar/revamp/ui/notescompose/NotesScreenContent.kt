/*
 * Lays out the notes screen as the notes list with the add/edit dialog and the options dialog
 * composed after it, each dialog inside its own AnimatedVisibility. List events become handler
 * objects that forward to the view model, while add and back clicks are the caller's callbacks.
 * The State values are read inside invoke, which ties recomposition to them.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import app.notes.compose.AddEditNotesDialogUiData

internal class NotesScreenContent(
    private val viewModel: NotesComposeViewModel,
    private val onAddClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val changedFlags: Int,
    private val notesListState: State<NotesListUiState>,
    private val dialogState: State<NotesScreenUiState>,
    private val uiState: State<AddEditNotesDialogUiData>,
    private val modifier: FocusRequester,
    private val heightState: MutableState<Int>,
    private val optionsVisible: State<Boolean>,
    private val selectedNotes: State<CalendarNotes2?>,
) {
    @Composable
    operator fun invoke() {
        run {
            NotesListContent(
                notesListState.value,
                dialogState.value,
                NotesClickHandler(viewModel),
                NotesLongClickHandler(viewModel),
                onAddClick,
                NotesSearchHandler(viewModel),
                NotesSortHandler(viewModel),
                NotesFilterHandler(viewModel),
                NotesRefreshHandler(viewModel),
                onBackClick,
            )

            // Visible while the add/edit dialog UI data says isVisible. A fresh
            // AddEditNotesDialogContent is built on each recomposition of this block and given the
            // animation scope.
            AnimatedVisibility(
                uiState.value.isVisible,
            ) {
                    AddEditNotesDialogContent(viewModel, modifier, heightState, uiState)(this)
            }

            // Driven by its own flag, independent of the add/edit dialog, so both dialogs are
            // composed at once if both flags are true.
            AnimatedVisibility(
                optionsVisible.value,
            ) {
                    NotesOptionsDialogContent(selectedNotes, viewModel)(this)
            }
        }
    }
}
