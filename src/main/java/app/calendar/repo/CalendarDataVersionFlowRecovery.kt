package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * A `FlowCollector` `catch` block that recovers from `IOException` by emitting empty preferences.
 *
 * This is used in flows that read from Preferences DataStore to gracefully handle read/IO
 * errors by emitting a default empty state instead of crashing.
 */
internal class CalendarDataVersionFlowRecovery {
    /**
     * Shaped to serve as the handler of a catch operator on a Preferences flow.
     */
    suspend operator fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        if (error is IOException) {
            // Empty preferences let downstream mappings fall back to their defaults.
            collector.emit(value = emptyPreferences())
        } else {
            // Only IOException is absorbed; every other error propagates unchanged.
            throw error
        }
    }
}
