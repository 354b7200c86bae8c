/*
 * Stores the user profile in one DataStore and its caching time in a separate preferences store;
 * cacheUserProfile writes both, profile first, and isCachedUserProfileExpired reads the time back
 * through CachedUserProfileTimeLambda.
 */
package app.calendar.repo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import logging.Logger
import java.io.IOException

class UserProfileDataRepositoryImpl(
    val userProfileDataStore: DataStore<UserProfile>,
    val otherSharedPreferencesDataStore: DataStore<Preferences>,
) : UserProfileSource {
    /**
     * Shared by all profileFlow callers; an IOException is logged and becomes a null emission,
     * while other errors propagate.
     */
    private val userProfilesFlow: Flow<UserProfile?> = userProfileDataStore.data
        .catch<UserProfile?> {
            if (it is IOException) {
                Logger.log("Error reading sort order preferences. $it")
                emit(null)
            } else {
                throw it
            }
        }

    override fun profileFlow(): Flow<UserProfile?> {
        return userProfilesFlow
    }

    override suspend fun cacheUserProfile(
        userProfile: UserProfile
    ) {
        userProfileDataStore.updateData {
            userProfile
        }
        // Set the time caching time for future calculation
        val currentTime = System.currentTimeMillis()
        // Reached only if the profile write succeeded, so a failed write leaves the old time.
        otherSharedPreferencesDataStore.edit { preferenceMap ->
            CachedUserProfileTimeSaver(
                preferenceMap = preferenceMap,
                currentTime = currentTime
            ).invoke()
        }
    }

    // Returns true if the cached user profile is older than one day
    override suspend fun isCachedUserProfileExpired(): Boolean {
        val currentMillis = System.currentTimeMillis()
        val cachedTime = coroutineScope {
            CachedUserProfileTimeLambda(userProfileRepository = this@UserProfileDataRepositoryImpl).invoke()
        }
        // The limit is 86,400,000 ms: a profile cached 90,000,000 ms ago gives true, and one
        // cached exactly 86,400,000 ms ago gives false since the check is strict.
        return currentMillis - cachedTime > 1000 * 60 * 60 * 24
    }
}
