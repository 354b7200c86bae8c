/*
 * Places the notes screen inside padding supplied by the caller and paints the app background
 * color, then delegates everything else to NotesScreenContent. It holds the same states and
 * callbacks as NotesScreenContent and passes them through unchanged and in the same order. A new
 * parameter therefore has to be added to both constructors and to the call below.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import app.notes.compose.AddEditNotesDialogUiData

internal class NotesScreenScaffold(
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
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
        run {
            // Because the padding is applied on the Surface's modifier, both the background and
            // the content stay inside the inset area.
            Surface(
                Modifier.padding(innerPadding),
                color = colorResource(R.color.background),
            ) {
                    // A new NotesScreenContent is built on each composition and invoked
                    // immediately. It keeps no state of its own, so all state lives in the
                    // passed-in State objects and the view model.
                    NotesScreenContent(
                        viewModel,
                        onAddClick,
                        onBackClick,
                        changedFlags,
                        notesListState,
                        dialogState,
                        uiState,
                        modifier,
                        heightState,
                        optionsVisible,
                        selectedNotes,
                    )()
            }
        }
    }
}
