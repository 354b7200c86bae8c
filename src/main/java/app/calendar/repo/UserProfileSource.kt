package app.calendar.repo

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

interface UserProfileSource {

    suspend fun isSignedIn(): Boolean

    /**
     * May emit null, so collectors must handle a missing profile.
     */
    fun profileFlow(): tx.l_2<UserProfile?>

    suspend fun updateUserProfile(userProfile: UserProfile)
}
