/*
 * Takes one snapshot of the shared preferences, using empty ones after an IOException, and returns
 * what CachedUserProfileTimeFetch computes from that snapshot and the repository.
 */
package app.calendar.repo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

// Reads the time at which the user profile was last cached
class CachedUserProfileTimeLambda(
    private val userProfileRepository: UserProfileDataRepositoryImpl,
) {
    suspend operator fun invoke(): Long {
        // Later edits to the store are not seen by this call.
        return CachedUserProfileTimeFetch(
            preferenceMap = userProfileRepository.otherSharedPreferencesDataStore.data
                .catch(CachedUserProfileTimeErrorHandler())
                .first(),
            userProfileRepository = userProfileRepository,
        ).invoke()
    }
}
