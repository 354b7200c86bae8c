/*
 * Shows CalendarCellDetailsDialog for one date key and checks what it lists and which callback
 * each tap reaches. Notes and birthdays are written through the application's dataManager before
 * the content is set, so the dialog finds them on its first load. The callbacks under test append
 * a label to clicks, and the first test compares the whole list, so the taps must come in the
 * order of the expected list. waitForText idles the main looper on each poll so posted loads can
 * finish.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import com.velrobex.yunocalendar.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class CalendarCellDetailsDialogTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Each entry names the callback and the item it got, such as "note 20260317" or "flight
     * 20260317".
     */
    private val clicks = mutableListOf<String>()

    /**
     * A getter, so the application is looked up only while a test runs, after the rule has
     * launched the activity.
     */
    private val dataManager get() = (rule.activity.application as MyApplication).dataManager

    private fun show(dateKey: String) = rule.setContent {
        CalendarCellDetailsDialog(
            initialDate = dateKey,
            onAddFestDayItemToCalendarClick = { clicks += "fest ${it.title}" },
            onFestDayItemImageClick = {},
            onAddEditCalendarNotes2 = { clicks += "note ${it.dateKey}" },
            onDeleteCalendarNotes2 = {},
            onReminderSettingsClick = {},
            onBirthdayClick = { clicks += "birthday ${it.content}" },
            onAlmanacClick = {},
            onEventClick = {},
            onFindFlightClick = { clicks += "flight $it" },
            onAddCalendarEventClick = {},
            onRequestCalendarPermissionClick = { clicks += "permission" },
            onDismissRequest = {},
        )
    }

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Takes the first match and sends its click action directly, which reaches a node even when it
     * lies outside the visible area.
     */
    private fun click(text: String) = rule.onAllNodesWithText(text)[0].performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun showsADaysHolidayNoteAndBirthdaysAndHandsOnItsActions() {
        runBlocking {
            // GregorianCalendar months are 0-based: 2 is March, so both rows land on 17 March
            // 2026, the day of the date key "20260317" shown below.
            dataManager.saveCalendarNote(GregorianCalendar(2026, 2, 17), "Parade at noon", false)
            dataManager.addBirthday(GregorianCalendar(2026, 2, 17), "Ann")
        }
        show("20260317")

        waitForText("Tuesday, Mar 17, 2026")
        waitForText("Parade at noon")
        assertTrue(rule.onAllNodesWithText("National holiday").fetchSemanticsNodes().isNotEmpty())
        click("Ann")
        // The holiday name matches more than one node; the second one is the node expected to fire
        // the fest callback and add "fest St Patrick's Day".
        rule.onAllNodesWithText("St Patrick's Day")[1].performSemanticsAction(SemanticsActions.OnClick)
        click("Parade at noon")
        click("Find a flight")
        // Without the calendar permission the event button asks for it.
        click("Show events")
        // The day has passed: its note's reminder cannot be switched.
        rule.onAllNodes(isToggleable())[0].assertIsNotEnabled()
        assertEquals(listOf("birthday Ann", "fest St Patrick's Day", "note 20260317", "flight 20260317", "permission"), clicks)
    }

    @Test
    fun aNoteReminderOfADayToComeIsSwitchedOnAndSaved() {
        val day = GregorianCalendar(2028, 11, 25)
        // Notifications are switched on first, and the reminder toggle of a day still to come is
        // then expected to be enabled.
        dataManager.setNotificationsEnabled(true)
        runBlocking { dataManager.saveCalendarNote(day, "Dinner", false) }
        show("20281225")
        waitForText("Dinner")
        rule.onAllNodes(isToggleable())[0].assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        // Reads the flag back from storage, polling until the toggle's write has landed.
        rule.waitUntil(10_000) { runBlocking { dataManager.getCalendarNotes(day).isReminderEnabled } }
    }
}
