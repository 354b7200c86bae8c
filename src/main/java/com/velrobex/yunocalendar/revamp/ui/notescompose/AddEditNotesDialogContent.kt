/*
 * Renders the add/edit notes dialog from the current dialog UI data, with each dialog callback a
 * small handler object that forwards to the view model. It also starts an effect keyed on the
 * dialog's visibility. heightState and uiState are read during composition, so a change to either
 * recomposes the dialog.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.notes.compose.AddEditNotesDialogUiData
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal class AddEditNotesDialogContent(
    private val viewModel: NotesComposeViewModel,
    private val modifier: FocusRequester,
    private val heightState: MutableState<Int>,
    private val uiState: State<AddEditNotesDialogUiData>,
) {
    @Composable
    operator fun invoke(
        p1: AnimatedVisibilityScope,
    ) {
        val heightDp = heightState.value.toFloat()

        AddEditNotesDialog(
            heightDp = heightDp,
            onCommentTextChange = NotesTextChangeHandler(viewModel),
            onOkClick = NotesOkClickHandler(viewModel),
            onCancelClick = NotesCancelClickHandler(viewModel),
            dialogTitleText = uiState.value.selectedLocalDate.format(
                DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL),
            ),
            commentText = uiState.value.notes,
            modifier = modifier,
            onDateClick = NotesDateClickHandler(viewModel),
        )

        // The key is isVisible, so the effect restarts each time the dialog opens or closes, and
        // NotesDialogEffect decides whether to act.
        LaunchedEffect(
            uiState.value.isVisible,
            NotesDialogEffect(viewModel, uiState),
        )
    }
}
