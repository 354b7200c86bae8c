/*
 * Tests RoomDbHelperImpl's birthday storage over a Room database created for each test instance
 * and closed afterwards. It covers saving names for a day and reading them back joined, listing
 * days by date key and searching. It also checks that an empty list removes a day, and covers the
 * separate birthday cache.
 */
package app.data.room

import androidx.test.core.app.ApplicationProvider
import com.velrobex.calendardatamodel.model.birthday.BirthdayCache
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class RoomDbHelperImplBirthdayTest {

    private val database = AppRoomDatabase.create(ApplicationProvider.getApplicationContext())
    private val helper = RoomDbHelperImpl(ApplicationProvider.getApplicationContext(), database)

    @After
    fun close() = database.close()

    @Test
    fun savesFindsAndDeletesADaysBirthdays() = runBlocking(Dispatchers.IO) {
        val day = GregorianCalendar(1990, Calendar.MAY, 4)
        helper.saveBirthday(day, listOf("Ann", "Bob"))
        helper.saveBirthday(GregorianCalendar(1985, Calendar.JUNE, 1), listOf("Cian"))

        assertEquals("Ann\nBob", helper.getBirthday(day).content)
        // Days are listed in ascending date key order, so 1985 comes before 1990 regardless of
        // save order.
        assertEquals(listOf("19850601", "19900504"), helper.getAllBirthday().map { it.dateKey })
        // A lower-case query still finds Bob and yields the day that holds him.
        assertEquals(listOf("19900504"), helper.searchBirthdays("bob").first().map { it.dateKey })
        assertEquals(1, helper.getBirthdaysByDateKey("19850601").size)

        // An empty names list removes the day; reading it then gives an empty birthday.
        helper.saveBirthday(day, emptyList())
        assertEquals("", helper.getBirthday(day).content)
        // Only the June day remains once May is emptied.
        assertEquals(1, helper.observeAllBirthdays().first().size)

        helper.saveBirthdayCaches(listOf(BirthdayCache("19900504", "Ann")))
        // One cache entry for the one BirthdayCache saved.
        assertEquals(1, helper.getBirthdayCache().size)
        helper.deleteAllBirthdayCache()
        assertEquals(0, helper.getBirthdayCache().size)
    }
}
