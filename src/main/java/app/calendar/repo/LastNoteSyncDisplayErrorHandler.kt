package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Catch handler for getLastNoteSyncDisplayFlow(): emits empty preferences on I/O errors
 * and rethrows anything else.
 */
class LastNoteSyncDisplayErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        // Only I/O failures are absorbed; cancellation and every other error reach the collector's
        // caller.
        if (error !is IOException) {
            throw error
        }
        // Empty preferences make readers use their own defaults.
        collector.emit(emptyPreferences())
    }
}
