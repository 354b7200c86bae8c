/*
 * Contract for a source that caches a user profile, reports whether that cache has expired, and
 * exposes the profile as a flow that may emit null.
 */
package app.calendar.repo

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.flow.Flow

interface UserProfileSource {

    suspend fun isCachedUserProfileExpired(): Boolean

    fun profileFlow(): Flow<UserProfile?>

    suspend fun cacheUserProfile(userProfile: UserProfile)
}
