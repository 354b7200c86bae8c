/*
 * Selects the new date, then asks the data manager to replace the view model's original date and
 * name with the given ones.
 */
package app.birthday

import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import com.velrobex.irelandcalendar.R
import kotlinx.coroutines.flow.update
import java.util.Calendar

suspend fun BirthdayViewModel.editBirthdayCoroutine(
    calendar: Calendar,
    name: String
) {
    selectedCalendar.update { calendar }
    try {
        dataManager.editBirthday(originalCalendar, originalName, calendar, name)
    } catch (e: AddEditBirthdayException) {
        reportError(Exception(getString(R.string.birthday_exists_error))) {}
    } catch (e: Exception) {
        handleError(e)
    } finally {
        view?.dismissDialogs()
    }
}
