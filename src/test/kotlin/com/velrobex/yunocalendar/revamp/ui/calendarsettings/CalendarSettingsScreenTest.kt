package com.velrobex.yunocalendar.revamp.ui.calendarsettings

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.calendar.repo.AccountSettingsRepositoryImpl
import app.calendar.repo.accountSettingsPreferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarSettingsScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** A chosen entry is stored as its 1-based value, which the calendar reads, and shown. */
    @Test
    fun aChosenFirstDayOfWeekIsStoredOneBased() {
        val store = rule.activity.accountSettingsPreferencesDataStore
        val repository = AccountSettingsRepositoryImpl(rule.activity, store)
        val entries = rule.activity.resources.getStringArray(com.velrobex.irelandcalendar.R.array.pref_calendar_first_day_of_week)
        rule.setContent { CalendarSettingsScreen({}, store, view = null) }
        rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("First day of the week").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("First day of the week").performClick()
        rule.onNodeWithText(entries[2]).performClick()
        rule.waitUntil(5000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { repository.getAccountSettingsFlow().first().calendarFirstDayOfWeek } == 3
        }
        rule.onNodeWithText(entries[2]).assertExists()
    }
}
