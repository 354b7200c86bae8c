/*
 * Adapts a one-argument date callback by passing each picked date to onCalendarSelected along with
 * a new CalendarStateSetter for calendarState.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.compose.runtime.MutableState
import java.util.Calendar

internal class CalendarPickerCallback(
    private val onCalendarSelected: (Calendar, (Calendar) -> Unit) -> Unit,
    private val calendarState: MutableState<Calendar>,
) : (Calendar) -> Unit {
    override fun invoke(selectedDate: Calendar) {
        onCalendarSelected(selectedDate, CalendarStateSetter(calendarState))
    }
}
