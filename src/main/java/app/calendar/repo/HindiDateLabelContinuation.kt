package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.irelandcalendar.R

/**
 * A continuation for updating the preference to show Hindi calendar dates.
 *
 * This class is responsible for setting the value of the preference keyed by
 * `R.string.key_pref_calendar_show_hindi_dates`.
 *
 * @property repository The [AccountSettingsPreferencesRepositoryImpl] instance.
 * @property enabled True if Hindi dates should be shown, false otherwise.
 */
internal class HindiDateLabelContinuation(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) {
    /**
     * Changes only the given prefs object and saves nothing itself; false is stored explicitly
     * rather than removing the key.
     */
    suspend operator fun invoke(prefs: MutablePreferences) {
        // Readers of this setting must build their key from this same string resource, or they
        // will not see the value.
        prefs[
            booleanPreferencesKey(
                repository.context
                    .getString(R.string.key_pref_calendar_show_hindi_dates)
            )
        ] = enabled
    }
}
