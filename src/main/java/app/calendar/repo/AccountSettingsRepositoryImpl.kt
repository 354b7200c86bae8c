/*
 * Turns one preferences DataStore into a stream of AccountSettings and writes single settings back
 * to it. Reads go through one shared flow, which replaces an IOException with empty preferences,
 * builds a new AccountSettings for each snapshot, and passes on only results that differ from the
 * one before. Each setter runs one DataStore edit that writes one key, and the change then reaches
 * collectors of that flow as a new snapshot. Key names are worked out from the context on every
 * read and write, so a setter and the reader line up only while they build the same key.
 */
package app.calendar.repo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.io.IOException

class AccountSettingsRepositoryImpl(
    private val context: Context,
    private val accountSettingsPreferencesDataStore: DataStore<Preferences>,
) : AccountSettingsRepository {
    /**
     * Built once but cold: each collector starts its own collection of the store's data. It first
     * gets the current settings, then one value per stored change, and distinctUntilChanged drops
     * a value that equals the previous one.
     */
    private val accountSettingsFlow =
        accountSettingsPreferencesDataStore.data.catch { exception ->
            // An unreadable store falls back to empty preferences, so the defaults below apply
            if (exception is IOException) {
                // Emitting empty preferences keeps the flow alive, and every field below then
                // takes its fallback value.
                emit(emptyPreferences())
            } else {
                // Any other exception is rethrown, so it reaches the collector and ends that
                // collection.
                throw exception
            }
        }.map { preferences ->
            AccountSettings().apply {
                showNotesView =
                    preferences[PreferenceKeys.upcomingNotesKey(context)] ?: true
                showPersonalEventsView =
                    preferences[PreferenceKeys.upcomingPersonalEventsKey(context)] ?: true
                showFestivalsView =
                    preferences[PreferenceKeys.upcomingFestivalsKey(context)] ?: true
                showBirthdayView =
                    preferences[PreferenceKeys.upcomingBirthdaysKey(context)] ?: true
                showHomeExhibitionView = false
                // Only the exact text "2", stored or from the default resource, gives style 2, and
                // any other text gives 1. For example, setCalendarStyle(2) stores "2" and reads
                // back as 2, while a stored "1" reads back as 1.
                calendarStyle = (
                    if (
                        (
                            preferences[PreferenceKeys.layoutOrientationKey(context)]
                                ?: context.resources.getString(
                                    R.string.pref_calendar_orientation_values_default,
                                )
                            ).contentEquals(
                            "2",
                        )
                    ) {
                        2
                    } else {
                        1
                    }
                )
                // The day is kept as text: setCalendarFirstDayOfWeek(1) writes "1", and this
                // parses it back to 1. Text that is not an integer makes parseInt throw inside
                // map, past the catch above, so the collector gets that exception.
                calendarFirstDayOfWeek =
                    Integer.parseInt(
                        preferences[PreferenceKeys.firstDayOfWeekKey(context)]
                            ?: context.resources.getString(
                                R.string.pref_calendar_first_day_of_week_default,
                            ),
                    )
                enableCalendarFestivalImage =
                    preferences[PreferenceKeys.festivalImageKey(context)] ?: true
                // Unlike most toggles, the fallback here comes from a boolean resource, not a
                // literal true.
                enableCalendarMoonPhaseIcon =
                    preferences[PreferenceKeys.moonPhaseKey(context)] ?: context.resources.getBoolean(
                        R.bool.pref_calendar_show_moon_phase_default,
                    )
                enableCalendarHorseRaceIcon = false
                // The key is built inline from a string resource, not from PreferenceKeys;
                // setEnableCalendarSchoolHolidayHighlight builds it the same way, so both places
                // must change together.
                enableCalendarSchoolHolidayHighlight =
                    preferences[
                        booleanPreferencesKey(
                            context.getString(R.string.key_pref_calendar_highlight_school_holidays),
                        ),
                    ] ?: true
                enableCalendarChineseDateLabel = false
                enableCalendarHijriDateLabel = false
                enableCalendarJawaDateLabel = false
                enableKoreanDateLabel = false
                enableHindiDateLabel = false
                enableNoteIcon =
                    preferences[PreferenceKeys.noteIconKey(context)] ?: true
                enableBirthdayIcon =
                    preferences[PreferenceKeys.birthdayIconKey(context)] ?: true
                // Both conditions must hold: the stored flag, true by default, and a granted
                // READ_CALENDAR permission. The permission is checked only when a snapshot is
                // mapped, so a grant made later shows up only with the next stored change.
                enablePersonalEventIcon =
                    (
                        (
                            preferences[PreferenceKeys.personalEventsIconKey(context)]
                                ?: true
                        ) &&
                            (
                                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) ==
                                    PackageManager.PERMISSION_GRANTED
                            )
                        )
                if ("ireland".equals("thai", ignoreCase = true)) {
                    "general".equals("general", ignoreCase = true)
                }
                showTongShengButtons = false
            }
        }.distinctUntilChanged()

    /**
     * edit runs a single read-modify-write and suspends until it is written; a write failure is
     * thrown to the caller of this setter.
     */
    override suspend fun setShowNotesView(show: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.upcomingNotesKey(context)
            accountSettings[key] = show
        }
    }

    override suspend fun setShowPersonalEventsView(show: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.upcomingPersonalEventsKey(context)
            accountSettings[key] = show
        }
    }

    override suspend fun setShowFestivalsView(show: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.upcomingFestivalsKey(context)
            accountSettings[key] = show
        }
    }

    override suspend fun setShowBirthdayView(show: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.upcomingBirthdaysKey(context)
            accountSettings[key] = show
        }
    }

    override suspend fun setShowTongShengButtons(show: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.tongShengButtonsKey(context)
            accountSettings[key] = show
        }
    }

    /**
     * Returns the shared field, so every caller gets the same flow instance and no new pipeline is
     * built.
     */
    override fun getAccountSettingsFlow(): Flow<AccountSettings> = accountSettingsFlow

    override suspend fun setShowHomeExhibitionView(show: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.homeExhibitionKey(context)
            accountSettings[key] = show
        }
    }

    override suspend fun setEnableCalendarFestivalImage(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.festivalImageKey(context)
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnableCalendarHorseRaceIcon(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.horseRaceIconKey(context)
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnableCalendarMoonPhaseIcon(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.moonPhaseKey(context)
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnableCalendarSchoolHolidayHighlight(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = booleanPreferencesKey(context.getString(R.string.key_pref_calendar_highlight_school_holidays))
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnableCalendarChineseDateLabel(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.chineseDateKey(context)
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnableCalendarHijriDateLabel(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.hijriDateKey(context)
            accountSettings[key] = enable
        }
    }

    /**
     * Stored as text under the key the reader parses; for example, 2 is written as "2".
     */
    override suspend fun setCalendarStyle(calendarStyle: Int) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.layoutOrientationKey(context)
            // The reader turns any text other than "2" into style 1.
            accountSettings[key] = calendarStyle.toString()
        }
    }

    override suspend fun setCalendarFirstDayOfWeek(firstDayOfWeek: Int) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.firstDayOfWeekKey(context)
            // Stored as decimal text so the reader's parseInt can read it back; for example, 7
            // becomes "7".
            accountSettings[key] = firstDayOfWeek.toString()
        }
    }

    override suspend fun setEnableNoteIcon(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.noteIconKey(context)
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnableBirthdayIcon(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.birthdayIconKey(context)
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnablePersonalEventIcon(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.personalEventsIconKey(context)
            // Only the stored half of the condition; the reader also needs READ_CALENDAR, so true
            // written here still reads as false while that permission is denied.
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnableCalendarJawaDateLabel(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.jawaDateKey(context)
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnableKoreanDateLabel(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.koreanDateKey(context)
            accountSettings[key] = enable
        }
    }

    override suspend fun setEnableHindiDateLabel(enable: Boolean) {
        accountSettingsPreferencesDataStore.edit { accountSettings ->
            val key = PreferenceKeys.hindiDateKey(context)
            accountSettings[key] = enable
        }
    }
}
