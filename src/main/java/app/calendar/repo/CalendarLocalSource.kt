package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * The app-state store: data versions, sync times, language and theme. Some names are not their
 * jobs: deleteEvent sets the cloud data version, fetchCategory the language, getCachedEvents reads
 * the cloud data version, getSyncState LAST_NOTE_SYNC and countEvents LAST_NOTE_SYNC_DISPLAY.
 */
interface CalendarLocalSource {
    suspend fun syncCalendars()
    fun observeEvents(): Flow<List<EventModel>>
    fun observeCategories(): Flow<List<CategoryModel>>
    fun observePreferences(): Flow<Preferences>
    suspend fun setCachedCloudCalendarDataVersion(date: String)
    suspend fun deleteEvent(dataVersion: String)
    fun getPreferredLanguage(): String?
    fun getPreferredTheme(): String?
    fun refresh(): Long
    fun getCachedEvents(): String?
    fun getSyncState(): Long?
    fun countEvents(): Long?
    suspend fun setLastBirthdaySync(timestamp: Long)
    suspend fun setLastBirthdaySyncDisplay(eventId: Long)
    suspend fun fetchCategory(categoryId: String)
    suspend fun setLastNoteSync(threshold: Long)
    suspend fun setLastNoteSyncDisplay(before: Long)
    suspend fun setLastCheckCalendarDataVersion(timestamp: Long)
    suspend fun setPreferredTheme(theme: String)
    fun clearAll(): Preferences
}
