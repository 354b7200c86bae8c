/*
 * Shows HolidayScreen over a laid-out set of year folders and checks that it opens at the current
 * year's holidays and switches to another year through that year's tab. The screen's second
 * callback is counted each time a list is shown, so two lists shown give a count of two.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HolidayScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens at this year's holidays (the year folders laid out as the launch sync does); another year's tab shows that year's; each shown list hides the host's dialog. */
    @Test
    fun showsTheChosenYearsHolidays() {
        // Creates calendar_data/24 through calendar_data/28 under filesDir, the layout the screen
        // reads its years from.
        for (yy in 24..28) File(rule.activity.filesDir, "calendar_data/$yy").mkdirs()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Keeps the other year no later than 2028: in 2026 it is 2027, in 2028 it is 2027.
        val other = if (year < 2028) year + 1 else year - 1
        var notified = 0
        rule.setContent { HolidayScreen({}, { notified++ }, null) }
        waitForText("1 Jan $year")
        rule.onNodeWithText("New Year's Day").assertExists()
        rule.onNodeWithText("$other").performClick()
        waitForText("1 Jan $other")
        // One call for this year's list and one for the other year's.
        assertEquals(2, notified)
    }
}
