package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences

/**
 * A continuation for updating the preference to show personal event icons.
 *
 * This class is responsible for setting the value of the key that controls whether
 * icons for personal events are displayed on the calendar.
 *
 * @property repository The [AccountSettingsPreferencesRepositoryImpl] instance.
 * @property enabled True if personal event icons should be shown, false otherwise.
 */
internal class PersonalEventIconContinuation(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) {
    /**
     * Changes only the given prefs object and saves nothing itself; false is stored explicitly,
     * not removed.
     */
    suspend operator fun invoke(prefs: MutablePreferences) {
        // The key comes from PreferenceKeys using the repository context, not from a local string.
        prefs[
            PreferenceKeys
                .personalEventsIconKey(context = repository.context)
        ] = enabled
    }
}
