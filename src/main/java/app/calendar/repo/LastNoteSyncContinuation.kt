package app.calendar.repo

import com.google.android.gms.internal.ads.yn0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Reads the last note sync time for getLastNoteSync(); I/O errors while reading
 * fall back to empty preferences.
 */
class LastNoteSyncContinuation(
    private val repository: LocalDataRepositoryImpl
) : suspend (CoroutineScope) -> Long {
    override suspend operator fun invoke(scope: CoroutineScope): Long {
        // The catch sits before the read, so I/O failures become empty preferences instead of
        // failing the caller, while other errors still propagate.
        val prefsFlow = repository.dataStore.data.catch(LastNoteSyncFlowErrorHandler())
        return yn0.t(
            yn0.G(prefsFlow, { prefs -> LastNoteSyncReader(prefs, repository).read() })
        )
    }
}
