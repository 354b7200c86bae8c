package app.calendar.repo

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/**
 * When the user profile was last cached (milliseconds), kept in the app-state store.
 */
val CACHED_USER_PROFILE_TIME: Preferences.Key<Long> = longPreferencesKey("CACHED_USER_PROFILE_TIME")

/**
 * Writes the time the profile was cached.
 */
class CachedUserProfileTimeSaver(
    private val preferenceMap: MutablePreferences,
    private val currentTime: Long,
) {
    operator fun invoke() {
        preferenceMap[CACHED_USER_PROFILE_TIME] = currentTime
    }
}

/**
 * Reads the time the profile was cached, 0 when it never was.
 */
class CachedUserProfileTimeFetch(
    private val preferenceMap: Preferences,
    private val userProfileRepository: UserProfileDataRepositoryImpl,
) {
    operator fun invoke(): Long = preferenceMap[CACHED_USER_PROFILE_TIME] ?: 0L
}

/**
 * The cached user profile as JSON; a store never written holds an empty profile (no token).
 */
object UserProfileSerializer : Serializer<UserProfile> {
    private val json = Json { ignoreUnknownKeys = true }

    override val defaultValue: UserProfile = UserProfile()

    override suspend fun readFrom(input: InputStream): UserProfile {
        try {
            return json.decodeFromString(UserProfile.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read the user profile", e)
        }
    }

    override suspend fun writeTo(t: UserProfile, output: OutputStream) {
        output.write(json.encodeToString(UserProfile.serializer(), t).encodeToByteArray())
    }
}

/**
 * DataStore of the cached user profile (UserProfileDataRepositoryImpl).
 */
val Context.userProfileDataStore: DataStore<UserProfile> by dataStore("user_profile.json", UserProfileSerializer)
