/*
 * Shows a date picker dialog for a date with no name and wires its callbacks to calendarState and
 * to the caller's handlers. The dialog starts from calendarState's current value. A picked date
 * goes to onCalendarSelected along with a setter for calendarState. Confirming passes the name and
 * date to onNameCalendar and then calls onDismiss.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import app.birthday.DatePickerDialog
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.util.Calendar

internal class AnimatedCalendarContent(
    private val onCalendarSelected: (Calendar, (Calendar) -> Unit) -> Unit,
    private val calendarState: MutableState<Calendar>,
    parentChanged: Int,
    private val onDismiss: () -> Unit,
    private val onNameCalendar: (String, Calendar) -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading the state's value inside the composable makes this content recompose whenever
        // calendarState is written.
        val calendar: Calendar = calendarState.value
        val onCalendarSelected = onCalendarSelected
        val calendarState = calendarState
        // Remembered by onCalendarSelected and calendarState, so one callback instance survives
        // recompositions until either key changes.
        val pickerCallback = remember(onCalendarSelected, calendarState) { CalendarPickerCallback(onCalendarSelected, calendarState) }
        val onCalendarSelected2 = pickerCallback as (Calendar) -> Unit
        val onDismiss = onDismiss
        val onDismiss2 = onDismiss
        val onNameCalendar = onNameCalendar
        // Confirming calls onNameCalendar first and onDismiss second, so the name and date are
        // handed on before the dialog closes.
        val confirmCallback = remember(onNameCalendar, onDismiss2) { NameCalendarConfirm(onNameCalendar, onDismiss2) }
        // Passes true and an empty name, where AnimatedNamedCalendarContent passes false and
        // nameState's value. onDismiss and onDismiss2 are the same function.
        DatePickerDialog(true, "", calendar, onCalendarSelected2, onDismiss, onDismiss2, confirmCallback as (String, Calendar) -> Unit)
    }
}
