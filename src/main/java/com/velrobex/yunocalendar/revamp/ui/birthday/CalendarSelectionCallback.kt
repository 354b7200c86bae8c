package com.velrobex.yunocalendar.revamp.ui.birthday

import o0.o1_2
import java.util.Calendar

internal class CalendarSelectionCallback(
    private val onCalendarSelected: (Calendar, (Calendar) -> Unit) -> Unit,
    private val calendarState: o1_2<Calendar>,
) : (Calendar) -> Unit {
    /**
     * Passes a setter along, so onCalendarSelected decides whether calendarState is updated.
     */
    override fun invoke(selectedDate: Calendar) {
        onCalendarSelected(selectedDate, CalendarSelectionSetter(calendarState))
    }
}
