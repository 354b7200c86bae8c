package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class PreferredThemeErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        throwable: Throwable,
    ) {
        // a read error falls back to empty preferences, anything else is rethrown
        if (throwable is IOException) {
            // Emitting empty preferences lets the theme loader fall back to its default instead of
            // failing.
            collector.emit(emptyPreferences())
            return
        }
        throw throwable
    }
}
