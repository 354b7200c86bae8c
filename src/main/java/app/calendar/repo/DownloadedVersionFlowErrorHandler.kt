/*
 * Catch handler for a preferences flow: an IOException becomes one empty Preferences emission, so
 * a first value is still delivered, while other throwables are rethrown unchanged.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Error handler
class DownloadedVersionFlowErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, it: Throwable) {
        if (it is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw it
        }
    }
}
