/*
 * Stores the given minimum time under the Long preferences key minTimeBetweenAds.
 */
package ads

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SetMinTimeBetweenAdsContinuation(
    private val minTime: Long
) {
    companion object {
        /**
         * Public key, so readers must use the same name and type.
         */
        val minTimeBetweenAdsKey = longPreferencesKey("minTimeBetweenAds")
    }

    suspend operator fun invoke(preferences: MutablePreferences) {
        // Assignment replaces any earlier value under the key.
        preferences[minTimeBetweenAdsKey] = minTime
    }
}
