package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.internal.ads.r41

/**
 * Persists the "show notes view" toggle into the preferences snapshot.
 */
class ShowNotesSaver(
    private val prefs: MutablePreferences,
    private val repository: AccountSettingsRepositoryImpl,
    private val show: Boolean,
) {
    fun save() {
        // The key is built from the repository's context on every save.
        val upcomingNotes = PreferenceKeys.upcomingNotesKey(repository.context)
        r41.d(show, prefs, upcomingNotes)
    }
}
