package com.velrobex.yunocalendar.revamp.ui.notescompose

import android.os.Bundle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.composeViewModel
import io.MvpView

/**
 * The notes route (notes/{year}[/{date}]): the notes of the route's year (else this year), the
 * add/edit dialog (its day picked through the host's date picker) and the edit/delete options of a note. onBackClick is the top bar's Back and also
 * runs once a note is saved; onPrivacyPolicyClick is the bottom link to the privacy policy;
 * onNoteDeleted runs after the store has the deletion.
 */
@Composable
fun NotesScreen(
    onBackClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onNoteDeleted: () -> Unit,
    viewModel: NotesComposeViewModel = composeViewModel(),
    view: MvpView?,
    arguments: Bundle? = null,
) {
    val routeYear = arguments?.getString("year")?.toIntOrNull()
    LaunchedEffect(routeYear) { routeYear?.let(viewModel::onYearSelected) }
    viewModel.navigator = view
    viewModel.onNoteSaved = onBackClick
    viewModel.onNoteDeleted = onNoteDeleted
    val notesListState = viewModel.notesListUiState.collectAsState()
    val dialogState = viewModel.notesScreenUiState.collectAsState()
    val uiState = viewModel.addEditNotesDialogUiData.collectAsState()
    val optionsVisible = viewModel.optionsVisible.collectAsState()
    val selectedNotes = viewModel.selectedNotes.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val heightState = remember { mutableStateOf(120) }
    val onAddClick = remember(viewModel) { { viewModel.onAddClick() } }
    Scaffold(
        bottomBar = { TextButton(onPrivacyPolicyClick) { Text(stringResource(R.string.privacy_policy)) } },
    ) { innerPadding ->
        NotesScreenScaffold(
            viewModel, onAddClick, onBackClick, 0, notesListState, dialogState, uiState,
            focusRequester, heightState, optionsVisible, selectedNotes,
        )(innerPadding)
    }
}
