/*
 * Stores the held map text under a fixed key in mutable preferences that the caller supplies and
 * persists, replacing any earlier value for that key.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class UserDefinedColorMapSetter(private val repository: ThirdPartyCalendarRepository, private val map: String) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("USER_DEFINED_CALENDAR_ACCOUNT_COLOR_MAP")] = map
    }

}
