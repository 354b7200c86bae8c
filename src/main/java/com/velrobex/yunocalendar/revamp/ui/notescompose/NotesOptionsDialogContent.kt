package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import common.OptionsDialog
import common.UiText
import dateutils.toLocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The item order must match NotesOptionsClickHandler: index 0 is edit and index 1 is delete.
 */
internal class NotesOptionsDialogContent(
    private val notesState: State<CalendarNotes2?>,
    private val viewModel: NotesComposeViewModel,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override operator fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int,
    ) {
        // Renders nothing while no note is selected, even when the visibility flag is set.
        notesState.value?.let { calendarNotes2 ->
            OptionsDialog(
                title = UiText.DynamicString(
                    toLocalDate(calendarNotes2.getCalendar()).format(
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL),
                    ),
                ),
                items = listOf(
                    UiText.StringResource(R.string.common_edit),
                    UiText.StringResource(R.string.common_delete),
                ),
                onOptionClick = NotesOptionsClickHandler(viewModel),
                onDismiss = DismissNotesOptionsFunction(viewModel),
                composer = p2,
                changed = 64,
            )
        }
    }
}
