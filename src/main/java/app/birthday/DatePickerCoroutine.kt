/*
 * Opens the main view's date picker for a birthday, bounded from 1 January 1900 to today, and
 * returns the pick as a Calendar through onDateSelected.
 */
package app.birthday

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import com.velrobex.yunocalendar.revamp.ui.main.MainView
import dates.DateConverter
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

class DatePickerCoroutine(
    val viewModel: BirthdayViewModel,
    val selectedDate: Calendar,
    val onDateSelected: (Calendar) -> Unit,
) {
    private lateinit var locale: Locale
    suspend fun invoke() {
        // Assigns the lateinit locale before it is read below; reading the field before invoke
        // runs would throw.
        locale = viewModel.dataManager.getLocale()
        // Settings are loaded even when no view is attached.
        val accountSettings = viewModel.dataManager.loadAppState() as AccountSettings
        // With no attached view, nothing is shown and onDateSelected is never called.
        viewModel.mainView?.let { view: MainView ->
            val currentCalendar = selectedDate
            // The picker opens on selectedDate, with weeks starting on the account's configured
            // first day. Its LocalDate result is turned back into a Calendar for the callback.
            view.showDatePicker(
                locale,
                accountSettings.calendarFirstDayOfWeek,
                DateConverter.toLocalDate(currentCalendar),
                LocalDate.of(1900, 1, 1),
                LocalDate.now(),
            ) { localDate: LocalDate ->
                onDateSelected(DateConverter.toCalendar(localDate))
            }
        }
    }
}
