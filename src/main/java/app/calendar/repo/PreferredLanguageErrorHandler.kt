package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Meant as a catch handler on a preferences flow. It either emits once and returns, or rethrows.
 */
class PreferredLanguageErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        throwable: Throwable,
    ) {
        // a read error falls back to empty preferences, anything else is rethrown
        if (throwable is IOException) {
            // Emitting empty preferences lets the loaders fall back to their defaults instead of
            // failing the flow.
            collector.emit(emptyPreferences())
            return
        }
        throw throwable
    }
}
