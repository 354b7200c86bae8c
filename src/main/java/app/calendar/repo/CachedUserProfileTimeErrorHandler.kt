/*
 * Turns an IOException from a preferences flow into a single empty Preferences emission so readers
 * keep going; any other throwable is rethrown to the collector.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class CachedUserProfileTimeErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, it: Throwable) {
        if (it is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw it
        }
    }
}
