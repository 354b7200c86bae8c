package app.calendar.repo

import androidx.transition.i0_2
import datastore.Prefs
import flow.DataCollector
import java.io.IOException

// Emits empty preferences when reading fails with an IOException, rethrows anything else
class AutoStoreMigrationFlowCatchLambda : suspend (DataCollector<Prefs>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: DataCollector<Prefs>,
        exception: Throwable
    ) {
        // Only IOException is absorbed so collectors keep receiving values; other errors still end
        // the flow.
        if (exception is IOException) {
            val prefs = i0_2.h()
            collector.emit(prefs)
        } else {
            throw exception
        }
    }
}
