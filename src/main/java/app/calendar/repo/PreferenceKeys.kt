/*
 * Builds the typed DataStore preference keys that the repository extensions use to read and write
 * user settings, one factory function per setting. Each function resolves the key name from a
 * string resource, the same resources the migrations in PreferenceDataStores copy from the legacy
 * files, so a migrated value is found under the key built here. The key type chosen (boolean, int,
 * string or string set) must agree with the type of the value stored under that name.
 */
package app.calendar.repo

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.velrobex.irelandcalendar.R

class PreferenceKeys {

    /**
     * Each call builds a new key object, but DataStore keys compare by name, so keys from separate
     * calls still address the same entry.
     */
    companion object {

        /**
         * Used by setEnableBirthdayIcon; the resource string is both the legacy SharedPreferences
         * name and the DataStore key name.
         */
        fun birthdayIconKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_birthday_icon))

        fun festivalImageKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_festival_image))

        fun moonPhaseKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_moon_phase))

        fun noteIconKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_note_icon))

        fun personalEventsIconKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_personal_events_icon))

        /**
         * Its name is migrated into the reminder store, so reads against the account settings
         * store would find no value.
         */
        fun reminderOnOffKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_reminder_on_off))

        /**
         * The hour of the daily reminder, stored as an Int.
         */
        fun reminderTimeKey(context: Context) =
            intPreferencesKey(context.getString(R.string.key_pref_reminder_time))

        fun upcomingBirthdaysKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_home_screen_show_upcoming_birthdays))

        fun upcomingFestivalsKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_home_screen_show_upcoming_festivals))

        fun upcomingNotesKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_home_screen_show_upcoming_notes))

        fun upcomingPersonalEventsKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_home_screen_show_upcoming_personal_events))

        fun firstDayOfWeekKey(context: Context) =
            stringPreferencesKey(context.getString(R.string.key_pref_calendar_first_day_of_week))

        /**
         * A string key: setCalendarStyle writes the style number as text, so readers must parse it
         * back, e.g. "1" to 1.
         */
        fun layoutOrientationKey(context: Context) =
            stringPreferencesKey(context.getString(R.string.key_pref_calendar_layout_orientation))

        /**
         * This and the next two keys hold string sets, which keep no order and no duplicates.
         */
        fun reminderDaysKey(context: Context) =
            stringSetPreferencesKey(context.getString(R.string.key_pref_reminder_days_to_remind))

        fun reminderBirthdayDaysKey(context: Context) =
            stringSetPreferencesKey(context.getString(R.string.key_pref_reminder_days_to_remind_birthdays))

        fun reminderNotesDaysKey(context: Context) =
            stringSetPreferencesKey(context.getString(R.string.key_pref_reminder_days_to_remind_notes))

        fun tongShengButtonsKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_tongsheng_in_calendar_cell_dialog))

        fun homeExhibitionKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_home_screen_show_featured_exhibition))

        fun horseRaceIconKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_horse_racing_icon))

        fun chineseDateKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_chinese_lunar_dates))

        fun hijriDateKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_islamic_hijri_dates))

        fun jawaDateKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_jawa_dates))

        fun koreanDateKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_korean_lunar_dates))

        /**
         * Like every date-display key here it is a boolean, and its name matches one of the keys
         * migrated into the account settings store.
         */
        fun hindiDateKey(context: Context) =
            booleanPreferencesKey(context.getString(R.string.key_pref_calendar_show_hindi_dates))
    }

}
