package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import app.notes.compose.AddEditNotesDialogUiData

/**
 * Keeps the State objects, not their values, so each recomposition reads the current values rather
 * than ones captured when this was built.
 */
internal class NotesScreenContent(
    private val viewModel: NotesComposeViewModel,
    private val onAddClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val changedFlags: Int,
    private val notesListState: State<NotesListUiState>,
    private val dialogState: State<NotesScreenUiState>,
    private val uiState: State<AddEditNotesDialogUiData>,
    private val modifier: c1.q_2,
    private val heightState: MutableState<Int>,
    private val optionsVisible: State<Boolean>,
    private val selectedNotes: State<CalendarNotes2?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p1: Int,
    ) {
        // When the caller reports no relevant change and the composer allows skipping, the
        // previous output is kept.
        if ((p1 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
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
                composer,
                // Moves the caller's changed bits of the two callbacks to their slots here
                (0xe000 and (changedFlags shl 9)) or ((changedFlags shl 21) and 0x70000000),
            )

            // Both dialogs come after the list inside the surface, so they draw on top of it. This
            // one animates in and out with its own visibility flag.
            AnimatedVisibility(
                uiState.value.isVisible,
                null,
                null,
                null,
                null,
                composableLambda(
                    composer,
                    -1213587355,
                    AddEditNotesDialogContent(viewModel, modifier, heightState, uiState),
                ),
                composer,
                196608,
                30,
            )

            // Visibility comes from optionsVisible, but the content also needs selectedNotes to be
            // non-null.
            AnimatedVisibility(
                optionsVisible.value,
                null,
                null,
                null,
                null,
                composableLambda(
                    composer,
                    1037350414,
                    NotesOptionsDialogContent(selectedNotes, viewModel),
                ),
                composer,
                196608,
                30,
            )
        }
    }
}
