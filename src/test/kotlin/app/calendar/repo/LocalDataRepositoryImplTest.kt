/*
 * Checks that LocalDataRepositoryImpl carries the language and calendar data version over from the
 * older preferences file. The check time and note sync time default to 0 and null, new values are
 * stored, and clearAll empties the store.
 */
package app.calendar.repo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalDataRepositoryImplTest {

    @Test
    fun carriesOverTheOlderPreferencesAndKeepsVersionsAndSyncTimes() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Written by the settings screen into the package-named preferences file.
        calendar.util.AppUtils.putString(context, "preferredLanguageKey", "ga")
        calendar.util.AppUtils.putString(context, "CLOUD_CALENDAR_DATA_VERSION_KEY", "2026.1")
        val repository = LocalDataRepositoryImpl(context, context.otherSharedPreferencesDataStore)

        assertEquals("ga", repository.getPreferredLanguage())
        // getCachedEvents returns the value written under the data version key.
        assertEquals("2026.1", repository.getCachedEvents())
        // refresh returns the last check time, which is 0 until one is set.
        assertEquals(0L, repository.refresh())
        assertNull(repository.getSyncState())

        // deleteEvent replaces the stored version string, as the read below shows.
        repository.deleteEvent("2026.2")
        repository.setLastCheckCalendarDataVersion(1234L)
        repository.setLastNoteSync(99L)
        assertEquals("2026.2", repository.getCachedEvents())
        assertEquals(1234L, repository.refresh())
        assertEquals(99L, repository.getSyncState())

        // clearAll removes the carried-over version as well.
        repository.clearAll()
        assertNull(repository.getCachedEvents())
    }
}
