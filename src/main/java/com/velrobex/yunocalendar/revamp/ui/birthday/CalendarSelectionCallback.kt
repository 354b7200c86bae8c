/*
 * Passes each picked date to onCalendarSelected together with a new CalendarSelectionSetter,
 * leaving that function to decide whether calendarState is written.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.compose.runtime.MutableState
import java.util.Calendar

internal class CalendarSelectionCallback(
    private val onCalendarSelected: (Calendar, (Calendar) -> Unit) -> Unit,
    private val calendarState: MutableState<Calendar>,
) : (Calendar) -> Unit {
    override fun invoke(selectedDate: Calendar) {
        onCalendarSelected(selectedDate, CalendarSelectionSetter(calendarState))
    }
}
