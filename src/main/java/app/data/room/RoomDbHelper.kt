/*
 * Declares the storage contract for birthdays, calendar notes and their upload caches.
 * Flow-returning methods observe rows, and suspend functions do one-shot reads, writes and
 * deletes. Many methods take a Calendar and work on the single entry for that day.
 */
package app.data.room

import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.birthday.BirthdayCache
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

interface RoomDbHelper {
    fun observeAllBirthdays(): Flow<List<Birthday>>
    fun searchBirthdays(searchText: String): Flow<List<Birthday>>
    fun observeCalendarNote(calendar: Calendar): Flow<CalendarNotesRoom?>
    fun observeCalendarNotesByMonth(year: Int, month: Int): Flow<List<CalendarNotesRoom>>
    fun observeCalendarNotesByString(notesString: String): Flow<List<CalendarNotesRoom>>
    fun observeCalendarNotesByYear(year: Int): Flow<List<CalendarNotesRoom>>
    suspend fun deleteAllBirthdayCache()
    suspend fun deleteAllCalendarNotesUploadCache()
    suspend fun deleteBirthday(calendar: Calendar)
    suspend fun deleteCalendarNotes(calendar: Calendar)
    /**
     * fetchBirthday and getBirthday both return a non-null Birthday, so a day with no stored entry
     * still yields a value.
     */
    suspend fun fetchBirthday(calendar: Calendar): Birthday
    suspend fun getAllBirthday(): List<Birthday>
    suspend fun getAllCalendarNotes(): List<CalendarNotesRoom>
    suspend fun getBirthday(calendar: Calendar): Birthday
    suspend fun getBirthdayCache(): List<BirthdayCache>
    suspend fun getBirthdaysByDateKey(dateKey: String): List<Birthday>
    suspend fun getCalendarNotesUploadCache(): List<CalendarNotesUploadCacheRoom>
    suspend fun restoreBirthdays(birthdays: ArrayList<Birthday>)
    suspend fun restoreCalendarNotes(calendarNotes: ArrayList<CalendarNotesRoom>)
    suspend fun saveBirthday(calendar: Calendar, names: List<String>)
    /**
     * Two saveBirthdayCaches overloads exist. A call with an ArrayList argument resolves to this
     * one, and any other List resolves to the next.
     */
    suspend fun saveBirthdayCaches(birthdayCache: ArrayList<BirthdayCache>)
    suspend fun saveBirthdayCaches(birthdayCache: List<BirthdayCache>)
    /**
     * notes is nullable, so callers can pass null for a day with no text.
     */
    suspend fun saveCalendarNotes(calendar: Calendar, notes: String?, reminderEnabled: Boolean)
    suspend fun saveCalendarNotesUploadCache(notesCache: List<CalendarNotesUploadCacheRoom>)
    suspend fun saveNotesUploads(notesUploads: ArrayList<CalendarNotesUploadCacheRoom>)
}
