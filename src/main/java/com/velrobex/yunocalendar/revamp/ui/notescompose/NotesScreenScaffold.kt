package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import app.notes.compose.AddEditNotesDialogUiData

/**
 * This is the scaffold body. It places the notes screen in a surface with the background colour,
 * padded by the scaffold's inner padding.
 */
internal class NotesScreenScaffold(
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
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * changedFlags is passed on unchanged to NotesScreenContent, which moves its bits to
     * NotesListContent's slots.
     */
    override operator fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        p2: Int,
    ) {
        // Records whether innerPadding changed unless the caller already did
        val changed = if ((p2 and 0xe) == 0) p2 or (if (composer.changed(innerPadding)) 4 else 2) else p2
        // Skips only when innerPadding and the other inputs are unchanged and the composer is
        // skipping. Otherwise the surface is rebuilt.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Padding goes on the surface, so the list and both dialogs stay within the space the
            // scaffold leaves.
            Surface(
                Modifier.padding(innerPadding),
                null,
                colorResource(R.color.background, composer),
                0L,
                0.0f,
                0.0f,
                null,
                composableLambda(
                    composer,
                    570934845,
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
                    ),
                ),
                composer,
                12582912,
                122,
            )
        }
    }
}
