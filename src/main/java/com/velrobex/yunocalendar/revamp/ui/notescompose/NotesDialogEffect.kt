/*
 * Effect started when the add/edit dialog's visibility changes: when the dialog is showing with
 * blank notes, the view model's progress indicator is hidden.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.notes.compose.AddEditNotesDialogUiData

internal class NotesDialogEffect(
    private val viewModel: NotesComposeViewModel,
    private val dialogState: State<AddEditNotesDialogUiData>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (dialogState.value.isVisible && dialogState.value.notes.isBlank()) {
            viewModel.hideProgress()
        }
    }
}
