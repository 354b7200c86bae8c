/*
 * Passes the name and date to onNameCalendar, then calls onConfirm once that call returns.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import java.util.Calendar

internal class NameCalendarSubmit(
    private val onNameCalendar: (String, Calendar) -> Unit,
    private val onConfirm: () -> Unit,
) : (String, Calendar) -> Unit {
    override fun invoke(name: String, date: Calendar) {
        onNameCalendar(name, date)
        onConfirm()
    }
}
