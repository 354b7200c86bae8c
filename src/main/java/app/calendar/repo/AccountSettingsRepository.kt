/*
 * Declares the account-settings contract. Readers collect one Flow of the whole AccountSettings
 * object. Writers call one suspending setter per field, so every write must run inside a
 * coroutine. Where the values are kept is left to the implementation.
 */
package app.calendar.repo

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.flow.Flow

/**
 * The account's display settings: one flow to read them, one suspending setter per setting.
 */
interface AccountSettingsRepository {
    /**
     * Gives a stream rather than a value; a caller needing the current settings once takes its
     * first emission.
     */
    fun getAccountSettingsFlow(): Flow<AccountSettings>

    /**
     * Each setter takes the new value itself rather than toggling the stored one, so calling it
     * twice with the same argument ends in the same state.
     */
    suspend fun setShowNotesView(show: Boolean)

    suspend fun setShowPersonalEventsView(show: Boolean)

    suspend fun setShowFestivalsView(show: Boolean)

    suspend fun setShowBirthdayView(show: Boolean)

    suspend fun setShowTongShengButtons(show: Boolean)

    suspend fun setShowHomeExhibitionView(show: Boolean)

    suspend fun setEnableCalendarFestivalImage(enable: Boolean)

    suspend fun setEnableCalendarHorseRaceIcon(enable: Boolean)

    suspend fun setEnableCalendarMoonPhaseIcon(enable: Boolean)

    suspend fun setEnableCalendarSchoolHolidayHighlight(enable: Boolean)

    suspend fun setEnableCalendarChineseDateLabel(enable: Boolean)

    suspend fun setEnableCalendarHijriDateLabel(enable: Boolean)

    /**
     * Style and first day of week are plain Ints here; the interface fixes no range or encoding
     * for them.
     */
    suspend fun setCalendarStyle(calendarStyle: Int)

    suspend fun setCalendarFirstDayOfWeek(firstDayOfWeek: Int)

    suspend fun setEnableNoteIcon(enable: Boolean)

    suspend fun setEnableBirthdayIcon(enable: Boolean)

    suspend fun setEnablePersonalEventIcon(enable: Boolean)

    suspend fun setEnableCalendarJawaDateLabel(enable: Boolean)

    suspend fun setEnableKoreanDateLabel(enable: Boolean)

    suspend fun setEnableHindiDateLabel(enable: Boolean)
}
