/*
 * Checks the reminder repository's defaults on a fresh store. Reminders are on, the reminder time
 * is 8, the zero-day note reminder is on, the three-day birthday reminder is off and the smallest
 * note reminder is 0 days. Turning reminders off must then read back as off.
 */
package app.calendar.repo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderSettingsPreferencesRepositoryImplTest {

    @Test
    fun readsDefaultsAndTurnsRemindersOff() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = ReminderSettingsPreferencesRepositoryImpl(context, context.reminderUserPreferencesDataStore)

        assertTrue(repository.getReminderSettings().reminderEnabled)
        assertEquals(8, repository.getReminderTime().first())
        assertTrue(repository.getInterestedInXDaysReminderForNotes(0).first())
        assertFalse(repository.getInterestedInXDaysReminderForBirthdays(3).first())
        assertEquals(0, repository.getSmallestDaysToRemindNotes())

        // The setter must persist before getReminderSettings reads again.
        repository.setReminderEnabled(false)
        assertFalse(repository.getReminderSettings().reminderEnabled)
    }
}
