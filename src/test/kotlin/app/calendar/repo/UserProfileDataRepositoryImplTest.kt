/*
 * Checks that a user profile store with nothing cached reports the cache as expired, and that
 * caching a profile makes it current and readable from the profile flow.
 */
package app.calendar.repo

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserProfileDataRepositoryImplTest {

    @Test
    fun aCachedProfileIsFreshForADay() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = UserProfileDataRepositoryImpl(
            context.userProfileDataStore,
            // Its own preferences file: the app-state store's migration belongs to LocalDataRepositoryImplTest.
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("profile_test_state") },
        )
        // An empty store counts as expired.
        assertTrue(repository.isCachedUserProfileExpired())

        // Only the token, login method and ads flag are given; the token is what the flow read
        // checks.
        repository.cacheUserProfile(UserProfile(token = "t1", loginMethod = "EMAIL_PASSWORD", showAds = false))
        assertFalse(repository.isCachedUserProfileExpired())
        assertEquals("t1", repository.profileFlow().first()!!.token)
    }
}
