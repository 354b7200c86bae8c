/*
 * Tests that the account settings repository takes an older value from the package-named shared
 * preferences file, supplies defaults for the rest, and reads back what its setters write. Each
 * read takes the first value the settings flow emits.
 */
package app.calendar.repo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velrobex.irelandcalendar.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSettingsRepositoryImplTest {

    @Test
    fun readsMigratedAndWrittenSettings() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A value the settings screen left in the older preferences file is carried over.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(context.getString(R.string.key_pref_home_screen_show_upcoming_festivals), false).commit()
        // The repository is built after the old value is written, so the carry-over can see it.
        val repository = AccountSettingsRepositoryImpl(context, context.accountSettingsPreferencesDataStore)

        val initial = repository.getAccountSettingsFlow().first()
        // This false comes from the older file; the other three values are defaults.
        assertFalse(initial.showFestivalsView)
        assertTrue(initial.showNotesView)
        assertEquals(1, initial.calendarStyle)
        assertEquals(2, initial.calendarFirstDayOfWeek)

        repository.setCalendarStyle(2)
        repository.setCalendarFirstDayOfWeek(1)
        repository.setShowNotesView(false)
        // A fresh first() after the setters shows that the writes reach new collectors.
        val changed = repository.getAccountSettingsFlow().first()
        assertEquals(2, changed.calendarStyle)
        assertEquals(1, changed.calendarFirstDayOfWeek)
        assertFalse(changed.showNotesView)
    }
}
