/*
 * Robolectric tests for DataManagerImpl over a Room database created for each test instance and
 * closed after each test. The settings dependency is a dynamic proxy that answers getLocale with
 * UK and every other method with null. One test adds, edits and deletes a day's birthdays,
 * including refused duplicates. The other builds a real CalendarRepository and saves both kinds of
 * airport.
 */
package app.calendar.datamanager

import androidx.test.core.app.ApplicationProvider
import app.data.room.RoomDbHelperImpl
import app.calendar.repository.CalendarRepository
import app.calendar.repository.CalendarSettings
import app.prefs.AppPrefsImpl
import com.google.gson.Gson
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class DataManagerImplTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val database = AppRoomDatabase.create(context)
    /**
     * A null answer to any method with a primitive return type would throw on unboxing, so only
     * methods returning objects can be reached safely through this proxy.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CalendarSettings::class.java)) { _, method, _ ->
        if (method.name == "getLocale") java.util.Locale.UK else null
    } as CalendarSettings
    private val dataManager = DataManagerImpl(context, repository, RoomDbHelperImpl(context, database))

    @After
    fun close() = database.close()

    @Test
    fun birthdaysOfADayKeepOneLinePerNameAndRefuseATwin() = runBlocking(Dispatchers.IO) {
        val may4 = GregorianCalendar(1990, Calendar.MAY, 4)
        val june1 = GregorianCalendar(1985, Calendar.JUNE, 1)
        dataManager.addBirthday(may4, "Ann")
        dataManager.addBirthday(may4, "Bob")
        // The names of one day come back joined by a newline, in the order they were added.
        assertEquals("Ann\nBob", dataManager.getBirthday(may4).content)
        // Adding a name that the day already has must throw AddEditBirthdayException.
        assertThrows { dataManager.addBirthday(may4, "Bob") }

        // Editing moves the name to the new day; the old day keeps its other names.
        dataManager.editBirthday(may4, "Bob", june1, "Bobby")
        assertEquals("Ann", dataManager.getBirthday(may4).content)
        assertEquals("Bobby", dataManager.getBirthday(june1).content)
        // Moving Ann onto a day that already holds Bobby is refused the same way.
        assertThrows { dataManager.editBirthday(may4, "Ann", june1, "Bobby") }

        dataManager.deleteBirthday(dataManager.getBirthday(june1))
        // Keys are year, month and day as eight digits; deleting the June day leaves only May's
        // entry.
        assertEquals(listOf("19900504"), dataManager.getAllBirthday().map { it.dateKey })
    }

    @Test
    fun homeAndDestinationAirportsAreSavedApart() = runBlocking(Dispatchers.IO) {
        val gson = Gson()
        // Here the airports go through a real CalendarRepository built on the preferences and
        // Gson, with its other arguments null.
        val airports = DataManagerImpl(context, CalendarRepository(context, null, AppPrefsImpl(context, gson), gson, null, null, null, null), RoomDbHelperImpl(context, database))
        airports.saveHomeAirport(gson.fromJson("{\"iata\":\"DUB\"}", Airport::class.java))
        airports.saveDestinationAirport(gson.fromJson("{\"iata\":\"LHR\"}", Airport::class.java))
        // Each airport reads back on its own, so the second save did not overwrite the first.
        assertEquals("DUB", airports.getHomeAirport().iata)
        assertEquals("LHR", airports.getDestinationAirport().iata)
    }

    /**
     * Returns on AddEditBirthdayException; any other exception propagates, and finishing without
     * one fails with AssertionError.
     */
    private suspend fun assertThrows(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: AddEditBirthdayException) {
            return
        }
        throw AssertionError("AddEditBirthdayException expected")
    }
}
