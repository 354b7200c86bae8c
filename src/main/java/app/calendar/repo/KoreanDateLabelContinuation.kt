package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.irelandcalendar.R

/**
 * A continuation for setting the preference to show Korean lunar dates.
 *
 * This class is responsible for updating the preference keyed by
 * `R.string.key_pref_calendar_show_korean_lunar_dates` in DataStore.
 *
 * @property repository The [AccountSettingsPreferencesRepositoryImpl] instance.
 * @property enabled True if Korean lunar dates should be shown, false otherwise.
 */
internal class KoreanDateLabelContinuation(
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
                    .getString(R.string.key_pref_calendar_show_korean_lunar_dates)
            )
        ] = enabled
    }
}
