package app.calendar.repo

/**
 * Local calendar store. Several methods return Any?, so callers must cast the results themselves.
 */
interface CalendarLocalSource {
    suspend fun cleanupOldEvents(maxDays: Long)
    suspend fun deleteEvent(id: String)
    suspend fun deleteEventsBefore(maxCacheAge: Long)
    suspend fun fetchCategory(id: String): Any?
    fun getCachedEvents(): Any?
    fun getDefaultCalendarId(): String
    fun getTimeZoneId(): String
    fun clearAll(): Any?
    suspend fun refresh(): Any?
    suspend fun saveToken(token: String)
    suspend fun updateLastSync(timestamp: Long)
    fun getSyncState(): Any?
    suspend fun markRead(id: String): Any?
    fun observeEvents(): ux.i_2<*>
    fun observeCategories(): ux.i_2<*>
    fun observeUpcoming(): ux.i_2<*>
    fun countEvents(): Any?
    suspend fun updateLastRefresh(timestamp: Long)
    suspend fun removeEventById(timestamp: Long)
    fun syncCalendars(): Any?
}
