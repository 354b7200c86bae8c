package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import androidx.annotation.ColorRes
import app.core.calendar.util.events.CalendarEvent
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import text.UiText

/**
 * What the day-details dialog shows of one day: the date (title), how far it is from today
 * (subtitle), its holiday kind (headerLabel), festivals, note and its reminder, birthdays and the
 * device calendar's events.
 */
data class CalendarCellDetailsUiState(
    val calendarCellItem: CalendarCellItem,
    val calendarNotes2: CalendarNotes2,
    val accountSettings: AccountSettings = AccountSettings(),
    val languageCode: String = "en",
    val countryFlavor: String = "ireland",
    val targetAudienceFlavor: String = "general",
    val title: UiText = UiText.DynamicString(""),
    val subtitle: UiText? = null,
    val secondSubtitle: UiText? = null,
    val dayDescription: UiText? = null,
    val dayText: UiText? = null,
    val headerLabel: String? = null,
    val festDayItemList: List<FestDayItem> = emptyList(),
    val notesText: UiText? = null,
    val notesReminderEnabled: Boolean = false,
    val notesReminderCheckable: Boolean = false,
    val notesReminderTitleText: UiText = UiText.Resource(R.string.reminder_days_notes_title),
    val showNotesReminder: Boolean = false,
    @ColorRes val notesReminderTextColorRes: Int = R.color.text_primary,
    val daysToRemind: List<Int>? = null,
    val notesReminderTime: Long = 0,
    val birthdayList: List<Birthday> = emptyList(),
    val eventButtonText: UiText = UiText.Resource(R.string.show_events),
    val eventList: List<CalendarEvent> = emptyList(),
    val hasCalendarPermission: Boolean = false,
)
