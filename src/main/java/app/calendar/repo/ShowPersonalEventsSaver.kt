package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.internal.ads.r41

/**
 * Persists the "show personal events view" toggle into the preferences snapshot.
 */
class ShowPersonalEventsSaver(
    private val prefs: MutablePreferences,
    private val repository: AccountSettingsRepositoryImpl,
    private val show: Boolean,
) {
    fun save() {
        // The key is built from the repository's context on every save, like the notes toggle.
        val upcomingPersonalEvents = PreferenceKeys.upcomingPersonalEventsKey(repository.context)
        r41.d(show, prefs, upcomingPersonalEvents)
    }
}
