/*
 * Declares the storage contract for calendar events, accounts and sync settings. Every read
 * returns a Flow, while writes are either plain or suspending calls.
 */
package app.calendar.repo

import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendar2u.data.model.NcCalendarEvent
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

/**
 * Data source interface for Calendar data.
 */
interface CalendarDataSource {

    // Event operations
    fun getAllEvents(): Flow<List<NcCalendarEvent>>
    fun getEventsForDate(date: Calendar): Flow<List<NcCalendarEvent>>
    fun getEventsInRange(from: Int, to: Int): Flow<List<NcCalendarEvent>>
    fun getEventsGroupedByDate(year: Int, month: Int): Flow<Map<String, List<NcCalendarEvent>>>
    /**
     * Unlike clearEvents and saveAccounts, this is not a suspend function, so it can be called
     * from code outside a coroutine.
     */
    fun saveEvents(events: List<NcCalendarEvent>)
    suspend fun clearEvents()

    // Account operations
    fun getAccounts(): Flow<List<NcCalendarAccount>>
    suspend fun saveAccounts(accounts: List<NcCalendarAccount>)

    // Settings operations
    fun observeLastSyncTime(): Flow<Long?>
    fun observeUserId(): Flow<String?>
}
