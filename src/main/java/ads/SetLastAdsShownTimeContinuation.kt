/*
 * Stores the given time under the Long preferences key lastAdsShownTime.
 */
package ads

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SetLastAdsShownTimeContinuation(
    private val lastShownTime: Long
) {
    companion object {
        /**
         * Public key, so readers of these preferences must use this same name and type.
         */
        val lastAdsShownTimeKey = longPreferencesKey("lastAdsShownTime")
    }

    suspend operator fun invoke(preferences: MutablePreferences) {
        // Assignment replaces any earlier value under the key.
        preferences[lastAdsShownTimeKey] = lastShownTime
    }
}
