package com.velrobex.yunocalendar.revamp.ui.birthday

import birthdaycomponents.DatePickerDialog
import o0.i_2
import o0.o1_2
import java.util.Calendar

internal class AnimatedNamedCalendarContent(
    private val onCalendarSelected: (Calendar, (Calendar) -> Unit) -> Unit,
    private val calendarState: o1_2<Calendar>,
    parentChanged: Int,
    private val onDismiss: () -> Unit,
    private val onNameCalendar: (String, Calendar) -> Unit,
    private val changed: Int,
    private val nameState: o1_2<String>,
) : (s.i_2, i_2, Int) -> Unit {
    override fun invoke(scope: s.i_2, composer: i_2, flags: Int) {
        // Both states are read on each call, so the dialog gets their current name and date.
        val name: String = nameState.value
        val calendar: Calendar = calendarState.value
        val onCalendarSelected = onCalendarSelected
        val calendarState = calendarState
        composer.w(511388516)
        // Uses or rather than ||, so both inputs always go through composer.J.
        val selectionChanged = composer.J(onCalendarSelected) or composer.J(calendarState)
        var selectionCallback = composer.x()
        if (selectionChanged || selectionCallback == i_2.a_2.a) {
            selectionCallback = CalendarSelectionCallback(onCalendarSelected, calendarState)
            composer.q(selectionCallback)
        }
        composer.I()
        val onCalendarSelected2 = selectionCallback as (Calendar) -> Unit
        val onDismiss = onDismiss
        val onDismiss2 = onDismiss
        val onNameCalendar = onNameCalendar
        composer.w(511388516)
        // Submitting saves the name and date, then closes through onDismiss.
        val submitChanged = composer.J(onNameCalendar) or composer.J(onDismiss2)
        var submitCallback = composer.x()
        if (submitChanged || submitCallback == i_2.a_2.a) {
            submitCallback = NameCalendarSubmit(onNameCalendar, onDismiss2)
            composer.q(submitCallback)
        }
        composer.I()
        // Passes false and the current name, unlike AnimatedCalendarContent. The last argument
        // here is 0 rather than 2.
        DatePickerDialog(false, name, calendar, onCalendarSelected2, onDismiss, onDismiss2, submitCallback as (String, Calendar) -> Unit, composer, (changed shl 9 and 57344) or 518 or (changed shl 12 and 458752), 0)
    }
}
