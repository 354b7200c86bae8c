package com.velrobex.yunocalendar.revamp.ui.birthday

import o0.o1_2
import java.util.Calendar

/**
 * Replaces calendarState's value with the given date.
 */
internal class CalendarSelectionSetter(private val calendarState: o1_2<Calendar>) : (Calendar) -> Unit {
    override fun invoke(date: Calendar) {
        calendarState.value = date
    }
}
