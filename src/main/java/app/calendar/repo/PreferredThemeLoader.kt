/*
 * Returns the theme preference stored under a key read from a string resource, or a fallback when
 * it is unset.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velrobex.irelandcalendar.R

class PreferredThemeLoader(
    private val prefs: Preferences,
    private val repository: LocalDataRepositoryImpl,
) {
    fun load(): String? {
        var theme =
            prefs[stringPreferencesKey(repository.context.getString(R.string.key_pref_settings_screen_theme))]
        if (theme == null) {
            // Both literal checks are false, so the fallback is always "default".
            theme = if ("ireland".contains("malaysia") || "ireland".contains("singapore")) "light" else "default"
        }
        return theme
    }
}
