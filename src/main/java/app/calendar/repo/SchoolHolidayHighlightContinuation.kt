package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.irelandcalendar.R

/**
 * A continuation for updating the setting to highlight school holidays in the calendar view.
 *
 * @property repository The `AccountSettingsPreferencesRepositoryImpl` instance.
 * @property enabled True if school holiday highlighting should be enabled, false otherwise.
 */
internal class SchoolHolidayHighlightContinuation(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) {
    /**
     * Changes only the given prefs object and saves nothing itself; the new value overwrites any
     * earlier one.
     */
    suspend operator fun invoke(prefs: MutablePreferences) {
        // The key name is read from a string resource, so readers of this setting must build the
        // same key.
        prefs[
            booleanPreferencesKey(
                repository.context
                    .getString(R.string.key_pref_calendar_highlight_school_holidays)
            )
        ] = enabled
    }
}
