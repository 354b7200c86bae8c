/*
 * Converts stored notes into sorted CalendarNotes2 items, tagging them with the current-year
 * calendar and a notification-icon flag.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.model.CalendarNotes
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

internal suspend fun buildCalendarNotes2List(
    dataManager: DataManagerImpl,
    calendarNoteList: List<CalendarNotes>,
    settings: ReminderSettingsPreferences,
    shouldShowNotificationIcon: Boolean?,
): List<CalendarNotes2> {
    // A null or false flag disables the icon even when reminders are enabled.
    val updateShouldShowNotificationIcon: Boolean =
        settings.reminderEnabled && shouldShowNotificationIcon == true
    val calendarNotes2List: MutableList<CalendarNotes2> =
        CalendarNotes2.getListFromCalendarNotesRoom(
            calendarNoteList,
            dataManager.getCurrentYearCalendar(),
            updateShouldShowNotificationIcon,
        )
    // Sorts in place by CalendarNotes2's own ordering; the same mutable list is returned.
    calendarNotes2List.sort()
    return calendarNotes2List
}
