package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences

/**
 * A continuation for updating the note icon preference.
 *
 * This class is responsible for setting the value of the key that indicates
 * whether note icons should be shown on the calendar.
 *
 * @property repository The [AccountSettingsPreferencesRepositoryImpl] instance.
 * @property enabled True if note icons should be shown, false otherwise.
 */
internal class NoteIconContinuation(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) {
    /**
     * Changes only the given prefs object and saves nothing itself; the new value replaces any
     * earlier one.
     */
    suspend operator fun invoke(prefs: MutablePreferences) {
        // The key comes from PreferenceKeys using the repository context.
        prefs[
            PreferenceKeys.noteIconKey(context = repository.context)
        ] = enabled
    }
}
