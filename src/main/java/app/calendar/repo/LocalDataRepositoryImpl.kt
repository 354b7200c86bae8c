/*
 * Keeps calendar sync markers, cached data-version strings and the language and theme settings in
 * one Preferences DataStore. Writes go through suspending edit transactions. The observe methods
 * expose the store's data flow and replace a read IOException with empty preferences, while other
 * exceptions still propagate. The blocking getters wrap a single first() read in runBlocking, so
 * the calling thread waits until the store has loaded. Several methods share keys, so a write
 * through one is seen by another's reader.
 */
package app.calendar.repo

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velrobex.irelandcalendar.R
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The context is used only to turn settings string resources into key names.
 */
class LocalDataRepositoryImpl(
    val context: Context,
    val otherSharedPreferencesDataStore: DataStore<Preferences>
) : CalendarLocalSource {

    /** The same store, under the name the split-out readers use. */
    val preferencesStore: DataStore<Preferences> get() = otherSharedPreferencesDataStore

    /**
     * Sets the AUTO_STORE_LOCALE_MIGRATION flag to true; edit returns once the new value is
     * persisted.
     */
    override suspend fun syncCalendars() {
        otherSharedPreferencesDataStore.edit { preferences ->
            preferences[AUTO_STORE_LOCALE_MIGRATION] = true
        }
    }

    /**
     * flatMapLatest switches to the flow built from each new snapshot and cancels the previous
     * one, so only the latest snapshot's events are emitted.
     */
    override fun observeEvents(): Flow<List<EventModel>> = otherSharedPreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // catch ends the upstream, so after an IOException this emits one empty
                    // snapshot and then completes.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .flatMapLatest { preferences ->
                preferences.getEvents()
            }

    override fun observeCategories(): Flow<List<CategoryModel>> = otherSharedPreferencesDataStore.data.catch { exception ->
        if (exception is IOException) {
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }.flatMapLatest { preferences ->
        preferences.getCategories()
    }

    /**
     * flatMapLatest with flowOf passes each snapshot through unchanged.
     */
    override fun observePreferences(): Flow<Preferences> = otherSharedPreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .flatMapLatest { preferences ->
                flowOf(preferences)
            }

    /**
     * Writes the same string key that deleteEvent writes and getCachedEvents reads.
     */
    override suspend fun setCachedCloudCalendarDataVersion(date: String) {
        otherSharedPreferencesDataStore.edit { preferences ->
            preferences[stringPreferencesKey("CLOUD_CALENDAR_DATA_VERSION_KEY")] = date
        }
    }

    /**
     * Stores dataVersion under the cached data-version key, the same write that
     * setCachedCloudCalendarDataVersion performs.
     */
    override suspend fun deleteEvent(dataVersion: String) {
        otherSharedPreferencesDataStore.edit { preferences ->
            preferences[stringPreferencesKey("CLOUD_CALENDAR_DATA_VERSION_KEY")] = dataVersion
        }
    }

    /**
     * Returns null when the language key is unset or the read failed with an IOException.
     */
    override fun getPreferredLanguage(): String? = runBlocking {
        otherSharedPreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .flatMapLatest { preferences ->
                flowOf(preferences[stringPreferencesKey(context.getString(R.string.key_pref_settings_screen_language))])
            }
            .first()
    }

    /**
     * Reads the key that setPreferredTheme writes, with the same null cases as
     * getPreferredLanguage.
     */
    override fun getPreferredTheme(): String? = runBlocking {
        otherSharedPreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .flatMapLatest { preferences ->
                flowOf(preferences[stringPreferencesKey(context.getString(R.string.key_pref_settings_screen_theme))])
            }
            .first()
    }

    /**
     * Returns the timestamp from setLastCheckCalendarDataVersion, or 0 when it is unset. This read
     * has no catch, so an IOException reaches the caller.
     */
    override fun refresh() = runBlocking {
        otherSharedPreferencesDataStore.data.map { preferences ->
            preferences[longPreferencesKey("LAST_CHECK_CALENDAR_DATA_VERSION_KEY")] ?: 0L
        }.first()
    }

    /**
     * Returns null when no data version was ever written.
     */
    override fun getCachedEvents() = runBlocking {
        otherSharedPreferencesDataStore.data.map { preferences ->
            preferences[stringPreferencesKey("CLOUD_CALENDAR_DATA_VERSION_KEY")]
        }.first()
    }

    /**
     * Reads the value that setLastNoteSync writes; null when unset.
     */
    override fun getSyncState() = runBlocking {
        otherSharedPreferencesDataStore.data.map { preferences ->
            preferences[longPreferencesKey("LAST_NOTE_SYNC")]
        }.first()
    }

    /**
     * Reads the value that setLastNoteSyncDisplay writes; null when unset.
     */
    override fun countEvents() = runBlocking {
        otherSharedPreferencesDataStore.data.map { preferences ->
            preferences[longPreferencesKey("LAST_NOTE_SYNC_DISPLAY")]
        }.first()
    }

    /**
     * Nothing in this class reads the two birthday keys.
     */
    override suspend fun setLastBirthdaySync(timestamp: Long) {
        otherSharedPreferencesDataStore.edit { preferences ->
            preferences[longPreferencesKey("LAST_BIRTHDAY_SYNC")] = timestamp
        }
    }

    override suspend fun setLastBirthdaySyncDisplay(eventId: Long) {
        otherSharedPreferencesDataStore.edit { preferences ->
            preferences[longPreferencesKey("LAST_BIRTHDAY_SYNC_DISPLAY")] = eventId
        }
    }

    /**
     * Writes categoryId under the language setting key, so getPreferredLanguage returns it
     * afterwards.
     */
    override suspend fun fetchCategory(categoryId: String) {
        otherSharedPreferencesDataStore.edit { preferences ->
            preferences[stringPreferencesKey(context.getString(R.string.key_pref_settings_screen_language))] = categoryId
        }
    }

    override suspend fun setLastNoteSync(threshold: Long) {
        otherSharedPreferencesDataStore.edit { preferences ->
            preferences[longPreferencesKey("LAST_NOTE_SYNC")] = threshold
        }
    }

    override suspend fun setLastNoteSyncDisplay(before: Long) {
        otherSharedPreferencesDataStore.edit { preferences ->
            preferences[longPreferencesKey("LAST_NOTE_SYNC_DISPLAY")] = before
        }
    }

    override suspend fun setLastCheckCalendarDataVersion(timestamp: Long) {
        otherSharedPreferencesDataStore.edit { preferences ->
            preferences[longPreferencesKey("LAST_CHECK_CALENDAR_DATA_VERSION_KEY")] = timestamp
        }
    }

    override suspend fun setPreferredTheme(theme: String) {
        otherSharedPreferencesDataStore.edit { preferences ->
            // The theme key is the settings-screen preference key from resources
            val key = stringPreferencesKey(context.getString(R.string.key_pref_settings_screen_theme))
            preferences[key] = theme
        }
    }

    /**
     * Removes every key, including the settings values, in one transaction. It blocks until the
     * edit is committed and returns the resulting empty Preferences.
     */
    override fun clearAll() = runBlocking {
        otherSharedPreferencesDataStore.edit { preferences -> preferences.clear() }
    }
}
