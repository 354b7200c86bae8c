package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Catch handler for getLastNoteSyncFlow(): emits empty preferences on I/O errors
 * and rethrows anything else.
 */
class LastNoteSyncFlowErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * IOException alone is turned into empty preferences; any other Throwable, including
     * cancellation, is rethrown unchanged.
     */
    override suspend operator fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        if (error !is IOException) {
            throw error
        }
        collector.emit(emptyPreferences())
    }
}
