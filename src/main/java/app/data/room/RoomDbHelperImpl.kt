/*
 * Implements RoomDbHelper by forwarding each call to the birthday, birthday cache, calendar notes
 * or upload cache DAO of the given AppRoomDatabase. Day-level operations turn a Calendar into a
 * yyyyMMdd key and use it as the row id. Most suspend methods switch to Dispatchers.IO, but the
 * cache and upload-cache methods without withContext run on the caller's dispatcher. Flow methods
 * return the DAO flows directly.
 */
package app.data.room

import android.content.Context
import dateutils.DateUtils
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.birthday.BirthdayCache
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar

class RoomDbHelperImpl(
    val context: Context,
    val mAppRoomDatabase: AppRoomDatabase
) : RoomDbHelper {

    /**
     * Copies the DAO result into a new mutable list, so the caller gets a list separate from the
     * one the DAO returned.
     */
    override suspend fun getAllCalendarNotes(): List<CalendarNotesRoom> {
        return withContext(Dispatchers.IO) {
            val notesList = mutableListOf<CalendarNotesRoom>()
            notesList.addAll(mAppRoomDatabase.calendarNotesDao().getAll())
            notesList
        }
    }

    /**
     * Rebuilds each note as a fresh CalendarNotesRoom carrying only id, notes and reminderEnabled.
     * Entries whose notes are null are skipped. Blank text is still inserted here, unlike
     * saveCalendarNotes, which deletes on blank.
     */
    override suspend fun restoreCalendarNotes(calendarNotes: ArrayList<CalendarNotesRoom>) {
        withContext(Dispatchers.IO) {
            calendarNotes.forEach { calendarNote ->
                val id = calendarNote.id
                val notes = calendarNote.notes
                val reminderEnabled = calendarNote.reminderEnabled
                if (notes != null) {
                    val calendarNotesRoom = CalendarNotesRoom().apply {
                        this.id = id
                        this.notes = notes
                        this.reminderEnabled = reminderEnabled
                    }
                    mAppRoomDatabase.calendarNotesDao().insert(calendarNotesRoom)
                }
            }
        }
    }

    override suspend fun getAllBirthday(): List<Birthday> {
        return withContext(Dispatchers.IO) {
            mAppRoomDatabase.birthdayDao().getAll()
        }
    }

    /**
     * Looks up the row keyed by the day's yyyyMMdd string. When none exists, it returns a Birthday
     * built from that key and an empty string rather than null.
     */
    override suspend fun getBirthday(calendar: Calendar): Birthday {
        return withContext(Dispatchers.IO) {
            val birthdayDateKey = DateUtils.format(calendar, "yyyyMMdd")
            mAppRoomDatabase.birthdayDao().getBirthdayById(birthdayDateKey) ?: Birthday(birthdayDateKey, "")
        }
    }

    /**
     * Each birthday goes through updateAll individually on IO, in list order. An empty list makes
     * no DAO call.
     */
    override suspend fun restoreBirthdays(birthdays: ArrayList<Birthday>) {
        withContext(Dispatchers.IO) {
            birthdays.forEach { birthday ->
                mAppRoomDatabase.birthdayDao().updateAll(birthday)
            }
        }
    }

    /**
     * Zero-pads single-digit months so the prefix is the year plus two digits: year 2024 with
     * month 3 gives "202403", and month 11 gives "202411". The month number is used as passed,
     * with no offset added.
     */
    override fun observeCalendarNotesByMonth(year: Int, month: Int): Flow<List<CalendarNotesRoom>> {
        return if (month < 10) {
            mAppRoomDatabase.calendarNotesDao().observeByDatePrefix("$year" + "0" + month)
        } else {
            mAppRoomDatabase.calendarNotesDao().observeByDatePrefix("$year$month")
        }
    }

    override fun observeCalendarNotesByYear(year: Int): Flow<List<CalendarNotesRoom>> {
        return mAppRoomDatabase.calendarNotesDao().observeByYear(year)
    }

    override fun observeCalendarNote(calendar: Calendar): Flow<CalendarNotesRoom?> {
        val calendarNoteDateKey = DateUtils.format(calendar, "yyyyMMdd")
        return mAppRoomDatabase.calendarNotesDao().observeByDate(calendarNoteDateKey)
    }

    override fun observeCalendarNotesByString(notesString: String): Flow<List<CalendarNotesRoom>> {
        return mAppRoomDatabase.calendarNotesDao().searchByNotes(notesString)
    }
    /**
     * Inserts the entries one per insertAll call on IO, so the number of DAO calls equals the list
     * size.
     */
    override suspend fun saveBirthdayCaches(birthdayCache: ArrayList<BirthdayCache>) {
        return withContext(Dispatchers.IO) {
            birthdayCache.forEach { cache ->
                mAppRoomDatabase.birthdayCacheDao().insertAll(cache)
            }
        }
    }

    /**
     * Spreads the whole list into a single vararg insertAll call, without switching dispatcher.
     */
    override suspend fun saveBirthdayCaches(birthdayCache: List<BirthdayCache>) {
        return mAppRoomDatabase.birthdayCacheDao().insertAll(*birthdayCache.toTypedArray())
    }

    override suspend fun getBirthdayCache(): List<BirthdayCache> {
        return mAppRoomDatabase.birthdayCacheDao().getAllBirthdays()
    }

    /**
     * Inserts upload-cache rows one by one on IO. The List-based saveCalendarNotesUploadCache
     * passes the whole list in one call instead.
     */
    override suspend fun saveNotesUploads(notesUploads: ArrayList<CalendarNotesUploadCacheRoom>) {
        return withContext(Dispatchers.IO) {
            notesUploads.forEach {
                mAppRoomDatabase.calendarNotesUploadCacheDao().insert(it)
            }
        }
    }
    override suspend fun saveCalendarNotesUploadCache(notesCache: List<CalendarNotesUploadCacheRoom>) {
        return mAppRoomDatabase.calendarNotesUploadCacheDao().insertAll(notesCache)
    }

    override suspend fun getCalendarNotesUploadCache(): List<CalendarNotesUploadCacheRoom> {
        return mAppRoomDatabase.calendarNotesUploadCacheDao().getAll()
    }

    /**
     * An empty names list deletes the day's row by its key instead of saving. Otherwise a Birthday
     * built from the Calendar and names is passed to updateAll.
     */
    override suspend fun saveBirthday(calendar: Calendar, names: List<String>) {
        return withContext(Dispatchers.IO) {
            val birthdayDateKey = DateUtils.format(calendar, "yyyyMMdd")
            if (names.isEmpty()) {
                mAppRoomDatabase.birthdayDao().deleteById(birthdayDateKey)
            } else {
                mAppRoomDatabase.birthdayDao().updateAll(Birthday(calendar, names))
            }
        }
    }

    /**
     * Null or blank notes, such as "  ", delete the day's row. Otherwise a note whose id is the
     * yyyyMMdd key is inserted. This key comes from SimpleDateFormat directly rather than from
     * DateUtils.format.
     */
    override suspend fun saveCalendarNotes(calendar: Calendar, notes: String?, reminderEnabled: Boolean) {
        return withContext(Dispatchers.IO) {
            val calendarNotesDateKey = SimpleDateFormat("yyyyMMdd").format(calendar.time)
            if (notes.isNullOrBlank()) {
                mAppRoomDatabase.calendarNotesDao().deleteByDate(calendarNotesDateKey)
            } else {
                val calendarNote = CalendarNotesRoom()
                calendarNote.id = (calendarNotesDateKey)
                calendarNote.notes = (notes)
                calendarNote.reminderEnabled = (reminderEnabled)
                mAppRoomDatabase.calendarNotesDao().insert(calendarNote)
            }
        }
    }

    /**
     * Same lookup and empty fallback as getBirthday.
     */
    override suspend fun fetchBirthday(calendar: Calendar): Birthday {
        return withContext(Dispatchers.IO) {
            val birthdayDateKey = DateUtils.format(calendar, "yyyyMMdd")
            mAppRoomDatabase.birthdayDao().getBirthdayById(birthdayDateKey) ?: Birthday(birthdayDateKey, "")
        }
    }

    override suspend fun deleteCalendarNotes(calendar: Calendar) {
        return withContext(Dispatchers.IO) {
            val calendarNotesDateKey = DateUtils.format(calendar, "yyyyMMdd")
            mAppRoomDatabase.calendarNotesDao().deleteByDate(calendarNotesDateKey)
        }
    }

    /**
     * Runs on the caller's dispatcher, as does deleteAllBirthdayCache.
     */
    override suspend fun deleteAllCalendarNotesUploadCache() {
        return mAppRoomDatabase.calendarNotesUploadCacheDao().clearAll()
    }

    override suspend fun deleteAllBirthdayCache() {
        return mAppRoomDatabase.birthdayCacheDao().clearAll()
    }

    override fun observeAllBirthdays(): Flow<List<Birthday>> {
        return mAppRoomDatabase.birthdayDao().getBirthdaysFlow()
    }

    override fun searchBirthdays(searchText: String): Flow<List<Birthday>> {
        return mAppRoomDatabase.birthdayDao().searchBirthdays(searchText)
    }

    /**
     * Forwards the key unchanged to getBirthdaysByName on IO and returns its list.
     */
    override suspend fun getBirthdaysByDateKey(birthdayDateKey: String): List<Birthday> {
        return withContext(Dispatchers.IO) {
            mAppRoomDatabase.birthdayDao().getBirthdaysByName(birthdayDateKey)
        }
    }

    /**
     * Uses the same yyyyMMdd key as saveBirthday, so it targets the row that method stored for the
     * day.
     */
    override suspend fun deleteBirthday(calendar: Calendar) {
        withContext(Dispatchers.IO) {
            val birthdayDateKey = DateUtils.format(calendar, "yyyyMMdd")
            mAppRoomDatabase.birthdayDao().deleteById(birthdayDateKey)
        }
    }
}
