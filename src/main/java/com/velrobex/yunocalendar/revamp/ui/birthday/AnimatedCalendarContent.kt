package com.velrobex.yunocalendar.revamp.ui.birthday

import birthdaycomponents.DatePickerDialog
import o0.i_2
import o0.o1_2
import java.util.Calendar

internal class AnimatedCalendarContent(
    private val onCalendarSelected: (Calendar, (Calendar) -> Unit) -> Unit,
    private val calendarState: o1_2<Calendar>,
    parentChanged: Int,
    private val onDismiss: () -> Unit,
    private val onNameCalendar: (String, Calendar) -> Unit,
    private val changed: Int,
) : (s.i_2, i_2, Int) -> Unit {
    override fun invoke(scope: s.i_2, composer: i_2, flags: Int) {
        val calendar: Calendar = calendarState.value
        val onCalendarSelected = onCalendarSelected
        val calendarState = calendarState
        composer.w(511388516)
        // Uses or rather than ||, so both inputs always go through composer.J.
        val pickerChanged = composer.J(onCalendarSelected) or composer.J(calendarState)
        var pickerCallback = composer.x()
        // The callback is rebuilt when an input reports a change or the slot holds i_2.a_2.a.
        // Otherwise the stored callback is reused.
        if (pickerChanged || pickerCallback == i_2.a_2.a) {
            pickerCallback = CalendarPickerCallback(onCalendarSelected, calendarState)
            composer.q(pickerCallback)
        }
        composer.I()
        val onCalendarSelected2 = pickerCallback as (Calendar) -> Unit
        val onDismiss = onDismiss
        val onDismiss2 = onDismiss
        val onNameCalendar = onNameCalendar
        composer.w(511388516)
        // Confirming saves the name and date, then closes through onDismiss.
        val confirmChanged = composer.J(onNameCalendar) or composer.J(onDismiss2)
        var confirmCallback = composer.x()
        if (confirmChanged || confirmCallback == i_2.a_2.a) {
            confirmCallback = NameCalendarConfirm(onNameCalendar, onDismiss2)
            composer.q(confirmCallback)
        }
        composer.I()
        // Passes true and a null name, where AnimatedNamedCalendarContent passes false and
        // nameState's value. onDismiss and onDismiss2 are the same function.
        DatePickerDialog(true, null, calendar, onCalendarSelected2, onDismiss, onDismiss2, confirmCallback as (String, Calendar) -> Unit, composer, (changed shl 12 and 57344) or 518 or (changed shl 15 and 458752), 2)
    }
}
