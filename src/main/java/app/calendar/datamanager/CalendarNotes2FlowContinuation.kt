/*
 * Looks up the stored note for one calendar day and wraps it as a CalendarNotes2, falling back to
 * an empty placeholder for that day when nothing is stored.
 */
package app.calendar.datamanager

import com.velrobex.yunocalendar.model.CalendarNotes
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import dateformat.DateFormatter
import dateutil.DateUtils
import java.util.Calendar

internal suspend fun calendarNotes2FlowBlock(
    dataManager: DataManagerImpl,
    calendar: Calendar,
): CalendarNotes2 {
    // The day's key is the date as yyyyMMdd, the same shape the fallback below uses for its date.
    val dateKey: String = DateFormatter.format(calendar.time, "yyyyMMdd")
    val oCalendarNotes: CalendarNotes? = CalendarNotes().get(dateKey)
    // The built notes are returned to the caller.
    val oCalendarNotes2: CalendarNotes2 =
        if (oCalendarNotes != null) {
            val currentYearCalendar: Calendar = dataManager.getCurrentYearCalendar()
            val settings: ReminderSettingsPreferences = dataManager.getReminderSettings()
            // A null notification state counts as disabled, so the icon shows only when reminders
            // are on and the state is exactly true.
            val shouldShowNotificationIcon: Boolean =
                settings.reminderEnabled && dataManager.notificationEnabledState.value == true
            CalendarNotes2(
                oCalendarNotes,
                currentYearCalendar,
                shouldShowNotificationIcon,
            )
        } else {
            CalendarNotes2(
                DateUtils.formatDate(calendar.time, "yyyyMMdd"),
                "",
                false,
                null,
                false,
            )
        }
    return oCalendarNotes2
}
