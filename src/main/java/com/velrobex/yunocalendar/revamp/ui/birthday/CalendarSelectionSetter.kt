/*
 * Stores the given Calendar in the held MutableState, which recomposes any composable reading it.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.compose.runtime.MutableState
import java.util.Calendar

internal class CalendarSelectionSetter(private val calendarState: MutableState<Calendar>) : (Calendar) -> Unit {
    override fun invoke(date: Calendar) {
        calendarState.value = date
    }
}
