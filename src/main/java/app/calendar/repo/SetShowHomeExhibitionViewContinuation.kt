/*
 * Writes the given flag into the supplied MutablePreferences as a boolean. The key name is read
 * from a string resource rather than PreferenceKeys, so changing that string's text points the
 * setting at a different stored entry.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.velrobex.irelandcalendar.R

class SetShowHomeExhibitionViewContinuation(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        val key =
            booleanPreferencesKey(
                repository.context.getString(R.string.key_pref_home_screen_show_featured_exhibition)
            )
        prefs[key] = enabled
    }
}
