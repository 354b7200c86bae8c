/*
 * Drives Main2Activity's nav graph to the interactive calendar route for 17 March 2027 and follows
 * each tap on that screen to where it lands. Started activities are read through the shadow's
 * nextStartedActivity, which hands each one out once, so started() both reads and consumes; the
 * test drains it first and later asserts null to show that a tap started nothing. Taps that open
 * routes go through tapOpensRoute, which waits for the route, presses back and waits for the
 * calendar route again, so every tap starts from the same screen. All waits idle the main looper
 * on each poll, for up to ten seconds.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.main.MainRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The interactive calendar route of Main2Activity's graph: where each of its taps lands. */
@RunWith(RobolectricTestRunner::class)
class InteractiveScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<Main2Activity>()

    /**
     * Set only once the activity has built its graph; the test waits for that before the first
     * use, since the !! would throw earlier.
     */
    private val navController get() = rule.activity.viewModel.navController!!

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Yields the destination's pattern, as in CALENDAR_DAY, not the filled-in path.
     */
    private fun route() = navController.currentDestination?.route

    private fun tap(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    /** Taps the text of the screen's list (its page, day, query and chips scroll with the pages). */
    private fun tapInList(text: String) {
        // Scrolls the first scrollable node until an item with the text is composed and on screen,
        // so the tap that follows can find it.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        tap(text)
    }

    private fun started(): Intent? = shadowOf(rule.activity).nextStartedActivity

    /** Taps the button, which opens a route, checks the route and comes back. */
    private fun tapOpensRoute(text: String, route: String) {
        tapInList(text)
        waitFor { route() == route }
        // Back is sent on the UI thread, where the dispatcher must be called.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor { route() == CALENDAR_DAY }
    }

    @Test
    fun eachTapLandsWhereItsNameSays() {
        waitFor { rule.activity.viewModel.navController != null }
        rule.runOnUiThread { navController.navigate("calendar/2027/3/17") }
        waitForText("January")
        // Drains whatever was started while opening, so later reads see only what the taps start.
        started()

        // Typing filters and a chip selects its kind of page; neither leaves the route or opens anything.
        rule.onNode(hasSetTextAction()).performTextInput("Ma")
        rule.onNodeWithText("January").assertDoesNotExist()
        // May still matches "Ma" and must stay reachable in the filtered list.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("May"))
        tapInList(rule.activity.getString(R.string.long_weekend))
        // The long weekend chip drops month pages: March matches the filter yet is gone.
        rule.onNodeWithText("March").assertDoesNotExist()
        tapInList(rule.activity.getString(R.string.interactive_months))
        assertEquals(CALENDAR_DAY, route())
        assertNull(started())

        // A page opens that page of 2027 on the interactive calendar.
        tapInList("March")
        val page = started()!!
        assertEquals(InteractiveScreensActivity::class.java.name, page.component?.className)
        // The intent is expected to carry the page list together with a position that points at
        // March of 2027.
        val pages = InteractiveScreensActivity.itemsOf(page)
        val position = page.getIntExtra(InteractiveScreensActivity.EXTRA_POSITION, -1)
        assertEquals(listOf("March", 2027), listOf(pages[position].displayText, pages[position].year))

        // The day's almanac, flight search and new calendar event are of 17 March 2027.
        tapInList(rule.activity.getString(R.string.almanac))
        started()!!.let {
            assertEquals(AlmanacActivity::class.java.name, it.component?.className)
            assertEquals("20270317", it.getStringExtra(AlmanacActivity.EXTRA_DATE))
        }
        tapInList(rule.activity.getString(R.string.find_flight))
        started()!!.let {
            assertEquals(FlightSearchActivity::class.java.name, it.component?.className)
            assertEquals("20270317", it.getStringExtra("date"))
        }
        tapInList(rule.activity.getString(R.string.add_event))
        started()!!.let {
            // clear() zeroes every field before the date is set, so the expected begin time is
            // midnight of 17 March 2027 in the default time zone.
            val day = Calendar.getInstance().apply { clear(); set(2027, Calendar.MARCH, 17) }
            assertEquals(Intent.ACTION_INSERT, it.action)
            assertEquals(day.timeInMillis, it.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        }

        tapOpensRoute(rule.activity.getString(R.string.birthdays), MainRoute.Birthdays.route)
        // The holidays destination's pattern ends in its year argument.
        tapOpensRoute(rule.activity.getString(R.string.holidays), MainRoute.Holidays.route + "/{year}")
        tapOpensRoute(rule.activity.getString(R.string.reminder_settings_title), MainRoute.ReminderSettings.route)

        // The region label offers the regions.
        val region = runBlocking { rule.activity.viewModel.dataManager.getRegion() }
        // The label shows the stored region's string, so its text is read from the data manager
        // rather than fixed.
        tap(rule.activity.getString(region.stringResourceId))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Dismissed on the UI thread so the region dialog does not cover the back button tapped
        // next.
        rule.runOnUiThread { ShadowDialog.getLatestDialog().dismiss() }
        assertNull(started())

        // Back goes back.
        tap(rule.activity.getString(R.string.common_back))
        // Back on the calendar route returns to the start route without finishing the activity.
        waitFor { route() == MainRoute.Main.route }
        assertTrue(!rule.activity.isFinishing)
    }

    private companion object {
        /**
         * The calendar pattern with year, month and day arguments; route() is compared with it
         * after each return.
         */
        val CALENDAR_DAY = MainRoute.Calendar.route + "/{year}/{data}/{dayOfMonth}"
    }
}
