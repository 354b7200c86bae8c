/*
 * Writes the held language under a fixed string key into preferences that the caller supplies and
 * must persist, for example inside a DataStore edit.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class PreferredLanguageSetter(private val language: String) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("preferredLanguageKey")] = language
    }

}
