/*
 * Applies a chosen Birthday by writing its content into nameState and its date into calendarState,
 * passing both to onNameCalendar and finally calling onBirthdaySelected.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import app.birthday.toCalendar
import com.velrobex.calendardatamodel.model.birthday.Birthday
import androidx.compose.runtime.MutableState
import java.util.Calendar

internal class BirthdaySelectionHandler(
    private val onNameCalendar: (String, Calendar) -> Unit,
    private val onBirthdaySelected: (Birthday) -> Unit,
    private val nameState: MutableState<String>,
    private val calendarState: MutableState<Calendar>,
) : (Birthday) -> Unit {
    override fun invoke(birthday: Birthday) {
        nameState.value = birthday.content
        // If toCalendar() returns null, the !! throws after nameState has been set but before
        // either callback runs.
        calendarState.value = birthday.toCalendar()!!
        onNameCalendar(birthday.content, birthday.toCalendar()!!)
        onBirthdaySelected(birthday)
    }
}
