package com.velrobex.yunocalendar.revamp.ui.remindersettings

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import app.calendar.repo.ReminderSettingsPreferencesRepositoryImpl
import app.calendar.repo.reminderUserPreferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderSettingsScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** The default day shows; a ticked day reaches the key the reminder repository reads, and the summary lists the days sorted by number. */
    @Test
    fun aTickedNoteReminderDayIsStoredAndSummarised() {
        val store = rule.activity.reminderUserPreferencesDataStore
        val repository = ReminderSettingsPreferencesRepositoryImpl(rule.activity, store)
        rule.setContent { ReminderSettingsScreen({}, store, view = null) }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("Note reminders").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Note reminders").performClick()
        rule.onNodeWithText("10 days before").performScrollTo().performClick()
        rule.onNodeWithText("2 days before").performScrollTo().performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { repository.getInterestedInXDaysReminderForNotes(2).first() } }
        assertEquals(false, runBlocking { repository.getInterestedInXDaysReminderForBirthdays(2).first() })
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("On the day, 2 days before, 10 days before").assertExists()
        rule.onNodeWithText("On the day").assertExists()
    }
}
