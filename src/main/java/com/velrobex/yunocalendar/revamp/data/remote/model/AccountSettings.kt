package com.velrobex.yunocalendar.revamp.data.remote.model

import kotlinx.serialization.Serializable

/**
 * The account's display settings: home-screen sections, calendar style and first day of the
 * week, and the marks shown in calendar cells. Kept in the account-settings store and sent to the
 * account API.
 */
@Serializable
data class AccountSettings(
    var showNotesView: Boolean = true,
    var showPersonalEventsView: Boolean = true,
    var showFestivalsView: Boolean = true,
    var showBirthdayView: Boolean = true,
    var showHomeExhibitionView: Boolean = false,
    var calendarStyle: Int = 1,
    var calendarFirstDayOfWeek: Int = 1,
    var enableCalendarFestivalImage: Boolean = true,
    var enableCalendarMoonPhaseIcon: Boolean = true,
    var enableCalendarHorseRaceIcon: Boolean = false,
    var enableCalendarSchoolHolidayHighlight: Boolean = true,
    var enableCalendarChineseDateLabel: Boolean = false,
    var enableCalendarHijriDateLabel: Boolean = false,
    var enableCalendarJawaDateLabel: Boolean = false,
    var enableKoreanDateLabel: Boolean = false,
    var enableHindiDateLabel: Boolean = false,
    var enableNoteIcon: Boolean = true,
    var enableBirthdayIcon: Boolean = true,
    var enablePersonalEventIcon: Boolean = true,
    var showTongShengButtons: Boolean = false,
)
