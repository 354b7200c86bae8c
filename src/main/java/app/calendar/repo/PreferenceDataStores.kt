/*
 * Declares three preferences DataStores as Context extension properties, each paired with a
 * factory that lists the SharedPreferences migrations to run before the store is first used. The
 * preferencesDataStore delegate keeps a single instance per name in the process, and DataStore
 * applies the migrations once, copying only the listed keys out of the legacy files and then
 * removing them there. Account settings and reminder keys come from the same default preferences
 * file, split into disjoint sets so each store takes only its own keys, while the third store
 * draws from two files.
 */
package app.calendar.repo

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.velrobex.irelandcalendar.R

/**
 * DataStore for account settings preferences.
 */
val Context.accountSettingsPreferencesDataStore by preferencesDataStore(
    "account_settings_preferences",
    produceMigrations = AccountSettingsStoreFactory
)

/**
 * DataStore for Reminder related Calendar preferences.
 */
val Context.reminderUserPreferencesDataStore by preferencesDataStore(
    "reminder_user_preferences",
    produceMigrations = ReminderStoreFactory
)

/**
 * The store name is the literal text shown, not a resolved constant; since it names the file on
 * disk, changing it would leave the existing data behind under the old name.
 */
val Context.otherSharedPreferencesDataStore by preferencesDataStore(
    "OTHER_SHARED_PREFERENCES_NAME",
    produceMigrations = OtherSharedStoreFactory
)

/**
 * Implements the function type expected by produceMigrations, so the object itself is passed as
 * the migration factory.
 */
private object AccountSettingsStoreFactory : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        // Key names are resolved from string resources each time the factory runs; they must equal
        // the names used by PreferenceKeys, or the migrated values would sit under names nothing
        // reads.
        return listOf(
            SharedPreferencesMigration(
                context,
                context.packageName + "_preferences",
                setOf(
                    context.getString(R.string.key_pref_home_screen_show_upcoming_notes),
                    context.getString(R.string.key_pref_home_screen_show_upcoming_personal_events),
                    context.getString(R.string.key_pref_home_screen_show_upcoming_festivals),
                    context.getString(R.string.key_pref_home_screen_show_upcoming_birthdays),
                    context.getString(R.string.key_pref_home_screen_show_featured_exhibition),
                    context.getString(R.string.key_pref_calendar_first_day_of_week),
                    context.getString(R.string.key_pref_calendar_layout_orientation),
                    context.getString(R.string.key_pref_calendar_show_festival_image),
                    context.getString(R.string.key_pref_calendar_show_moon_phase),
                    context.getString(R.string.key_pref_calendar_show_horse_racing_icon),
                    context.getString(R.string.key_pref_calendar_highlight_school_holidays),
                    context.getString(R.string.key_pref_calendar_show_chinese_lunar_dates),
                    context.getString(R.string.key_pref_calendar_show_korean_lunar_dates),
                    context.getString(R.string.key_pref_calendar_show_islamic_hijri_dates),
                    context.getString(R.string.key_pref_calendar_show_jawa_dates),
                    context.getString(R.string.key_pref_calendar_show_hindi_dates),
                    context.getString(R.string.key_pref_calendar_show_note_icon),
                    context.getString(R.string.key_pref_calendar_show_birthday_icon),
                    context.getString(R.string.key_pref_calendar_show_personal_events_icon),
                    context.getString(R.string.key_pref_calendar_show_tongsheng_in_calendar_cell_dialog),
                )
            )
        )
    }
}

private object ReminderStoreFactory : (Context) -> List<DataMigration<Preferences>> {
    /**
     * Called with the application context when the delegate first creates the reminder store.
     */
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        // Reads the same default preferences file as the account settings store, but with a key
        // set that shares no entries with it, so neither migration takes the other's keys.
        return listOf(
            SharedPreferencesMigration(
                context,
                context.packageName + "_preferences",
                setOf(
                    context.getString(R.string.key_pref_reminder_on_off),
                    context.getString(R.string.key_pref_reminder_notes_enabled_by_default),
                    context.getString(R.string.key_pref_reminder_days_to_remind_notes),
                    context.getString(R.string.key_pref_reminder_birthdays),
                    context.getString(R.string.key_pref_reminder_days_to_remind_birthdays),
                    context.getString(R.string.key_pref_reminder_holidays),
                    context.getString(R.string.key_pref_reminder_days_to_remind),
                    context.getString(R.string.key_pref_reminder_regions_of_interest),
                    context.getString(R.string.key_pref_reminder_time),
                    context.getString(R.string.key_pref_reminder_muslim_festivals),
                    context.getString(R.string.key_pref_reminder_hindu_festivals),
                    context.getString(R.string.key_pref_reminder_sikh_festivals),
                    context.getString(R.string.key_pref_reminder_tamil_festivals),
                    context.getString(R.string.key_pref_reminder_christian_festivals),
                    context.getString(R.string.key_pref_reminder_buddhist_taoist_festivals),
                    context.getString(R.string.key_pref_reminder_korean_festivals),
                    context.getString(R.string.key_pref_reminder_chinese_first_n_fifteen),
                )
            )
        )
    }
}

/**
 * Migrates keys from the package-named preferences file and the theme key from the default preferences file.
 */
private object OtherSharedStoreFactory : (Context) -> List<DataMigration<Preferences>> {
    /**
     * Builds two migrations that run in list order: the first copies the literal keys from the
     * file named after the package alone, the second copies only the theme key from the package's
     * default preferences file.
     */
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        // Keys left out of these sets stay in the legacy files untouched, and a listed key that is
        // absent from its file is simply not copied.
        return listOf(
            SharedPreferencesMigration(
                context,
                context.packageName,
                setOf(
                    "UNSELECTED_CALENDAR_ACCOUNTS",
                    "regionToShowDataKey",
                    "LAST_NOTE_SYNC",
                    "LAST_BIRTHDAY_SYNC",
                    "lYplDWh5ksQGplL8",
                    "LAST_CHECK_CALENDAR_DATA_VERSION_KEY",
                    "DOWNLOADED_CALENDAR_DATA_VERSION_KEY",
                    "CLOUD_CALENDAR_DATA_VERSION_KEY",
                    "preferredLanguageKey",
                    "LAST_NOTE_SYNC_DISPLAY",
                    "LAST_BIRTHDAY_SYNC_DISPLAY",
                    "lastNoteBirthdaySyncApiCall",
                )
            ),
            SharedPreferencesMigration(
                context,
                context.packageName + "_preferences",
                setOf(context.getString(R.string.key_pref_settings_screen_theme))
            )
        )
    }
}
