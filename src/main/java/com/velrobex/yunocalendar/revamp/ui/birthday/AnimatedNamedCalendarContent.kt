/*
 * Shows a date picker dialog for a named date. It is prefilled from nameState and calendarState,
 * and a picked date is routed through a CalendarSelectionCallback that can write calendarState.
 * Submitting passes the name and date to onNameCalendar and then dismisses.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import app.birthday.DatePickerDialog
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.util.Calendar

internal class AnimatedNamedCalendarContent(
    private val onCalendarSelected: (Calendar, (Calendar) -> Unit) -> Unit,
    private val calendarState: MutableState<Calendar>,
    parentChanged: Int,
    private val onDismiss: () -> Unit,
    private val onNameCalendar: (String, Calendar) -> Unit,
    private val changed: Int,
    private val nameState: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Both state values are read during composition, so a change to either one recomposes the
        // dialog with the new values.
        val name: String = nameState.value
        val calendar: Calendar = calendarState.value
        val onCalendarSelected = onCalendarSelected
        val calendarState = calendarState
        // Kept across recompositions and rebuilt only when onCalendarSelected or calendarState
        // changes.
        val selectionCallback = remember(onCalendarSelected, calendarState) { CalendarSelectionCallback(onCalendarSelected, calendarState) }
        val onCalendarSelected2 = selectionCallback as (Calendar) -> Unit
        val onDismiss = onDismiss
        val onDismiss2 = onDismiss
        val onNameCalendar = onNameCalendar
        // NameCalendarSubmit calls onNameCalendar before onDismiss.
        val submitCallback = remember(onNameCalendar, onDismiss2) { NameCalendarSubmit(onNameCalendar, onDismiss2) }
        DatePickerDialog(false, name, calendar, onCalendarSelected2, onDismiss, onDismiss2, submitCallback as (String, Calendar) -> Unit)
    }
}
