package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.velrobex.yunocalendar.revamp.ui.main.composeViewModel
import io.MvpView

/**
 * The notes route: the notes of a year, the add/edit dialog and the edit/delete options of a note.
 * onNoteSaved and onNoteDeleted run after the store has the change.
 */
@Composable
fun NotesScreen(
    onNoteSaved: () -> Unit,
    onBackClick: () -> Unit,
    onNoteDeleted: () -> Unit,
    viewModel: NotesComposeViewModel = composeViewModel(),
    view: MvpView?,
) {
    viewModel.navigator = view
    viewModel.onNoteSaved = onNoteSaved
    viewModel.onNoteDeleted = onNoteDeleted
    val notesListState = viewModel.notesListUiState.collectAsState()
    val dialogState = viewModel.notesScreenUiState.collectAsState()
    val uiState = viewModel.addEditNotesDialogUiData.collectAsState()
    val optionsVisible = viewModel.optionsVisible.collectAsState()
    val selectedNotes = viewModel.selectedNotes.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val heightState = remember { mutableStateOf(120) }
    val onAddClick = remember(viewModel) { { viewModel.onAddClick() } }
    Scaffold { innerPadding ->
        NotesScreenScaffold(
            viewModel, onAddClick, onBackClick, 0, notesListState, dialogState, uiState,
            focusRequester, heightState, optionsVisible, selectedNotes,
        )(innerPadding)
    }
}
