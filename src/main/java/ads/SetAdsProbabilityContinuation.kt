/*
 * Writes the given probability into a DataStore preferences edit under the Long key
 * adsProbability.
 */
package ads

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SetAdsProbabilityContinuation(
    private val probability: Long
) {
    companion object {
        /**
         * Public key, so any reader of these preferences must use this same name and type.
         */
        val adsProbabilityKey = longPreferencesKey("adsProbability")
    }

    suspend operator fun invoke(preferences: MutablePreferences) {
        // Assignment replaces any earlier value under the key.
        preferences[adsProbabilityKey] = probability
    }
}
