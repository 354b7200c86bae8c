/*
 * Shows the edit/delete options dialog for the selected notes, titled with that entry's date in
 * the full localized style. Selecting an option goes to NotesOptionsClickHandler, and dismissing
 * goes to DismissNotesOptionsFunction.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import dialogs.OptionsDialog
import dialogs.DialogText
import dateutils.toLocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal class NotesOptionsDialogContent(
    private val notesState: State<CalendarNotes2?>,
    private val viewModel: NotesComposeViewModel,
) {
    @Composable
    operator fun invoke(
        p1: AnimatedVisibilityScope,
    ) {
        // When notesState holds null, nothing is drawn, even while the surrounding
        // AnimatedVisibility is visible.
        notesState.value?.let { calendarNotes2 ->
            OptionsDialog(
                title = DialogText.Plain(
                    toLocalDate(calendarNotes2.getCalendar()).format(
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL),
                    ),
                ),
                options = listOf(
                    DialogText.Res(R.string.common_edit),
                    DialogText.Res(R.string.common_delete),
                ),
                onSelect = NotesOptionsClickHandler(viewModel),
                onDismissRequest = DismissNotesOptionsFunction(viewModel),
            )
        }
    }
}
