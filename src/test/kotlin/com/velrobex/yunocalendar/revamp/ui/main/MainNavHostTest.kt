/*
 * Checks that Main2Activity's nav graph maps each route to its screen, that route arguments reach
 * what is shown, and that the bottom bar, quick access chips and drawer move between pages.
 * Screens are recognised by semantics matchers rather than by type; waitFor polls a matcher with
 * the main looper idled and names it in the timeout message. Navigation runs on the UI thread
 * through the view model's nav controller, which is read once the app name shows. Month names are
 * formatted with the app's preferred locale so the expected text matches what the screens print.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrobex.irelandcalendar.R
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.billing.purchase.CalendarHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainNavHostTest {

    @get:Rule
    val rule = createAndroidComposeRule<Main2Activity>()

    private fun string(id: Int) = rule.activity.getString(id)

    /**
     * The matcher's description goes into the timeout message, so a failure names the screen that
     * never appeared.
     */
    private fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil("${matcher.description} shows", 10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun eachRouteShowsItsScreen() {
        waitFor(hasText(string(R.string.app_name)))
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The holidays of a year: its list loading, the loaded list, or the list's empty or error text.
        val yearHolidays = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate) or hasScrollAction() or
            hasText(string(R.string.holiday_list_empty)) or hasText(string(R.string.error_occurred))
        // Routes are pushed in order, each only after the previous screen has shown, so a timeout
        // points at one pair.
        val routes = listOf(
            "calendar/$year/1" to hasText(string(R.string.interactive_months)),
            "calendar/$year/1/15" to hasText(string(R.string.interactive_months)),
            "birthdays" to hasText(string(R.string.birthday_upcoming)),
            "notes/$year" to hasText(string(R.string.notes)),
            "notes/$year/$year-01-15" to hasText(string(R.string.notes)),
            "holidays/$year" to yearHolidays,
            "holidays/$year/$year-01-15" to hasText(string(R.string.holidays)),
            "reminder?message=hello" to hasText(string(R.string.reminder_settings_title)),
            "calendar-settings" to hasText(string(R.string.calendar_ui_settings_title)),
            "reminder-settings" to hasText(string(R.string.reminder_settings_title)),
            "account-preferences" to hasText(string(R.string.home_screen_settings_title)),
        )
        val navController = rule.activity.viewModel.navController!!
        for ((route, screen) in routes) {
            rule.runOnUiThread { navController.navigate(route) }
            waitFor(screen)
        }
    }

    /** Each route shows its arguments' year, month and day (the year folders laid out as the launch sync does). */
    @Test
    fun routesShowTheirYearMonthAndDay() {
        // Creates folders 24 through 28 under calendar_data so the year tabs, 2027's among them,
        // exist.
        for (yy in 24..28) File(rule.activity.filesDir, "calendar_data/$yy").mkdirs()
        waitFor(hasText(string(R.string.app_name)))
        val navController = rule.activity.viewModel.navController!!
        rule.runOnUiThread { navController.navigate("calendar/2027/3/17") }
        // The day route is expected to show the date in FULL localized style, here for 17 March
        // 2027.
        waitFor(hasText(LocalDate.of(2027, 3, 17).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))))
        rule.onNodeWithText("2027").assertExists()
        rule.runOnUiThread { navController.navigate("calendar/2027/5") }
        // months is 0-based, so index 4 is May, the month of route argument 5.
        waitFor(hasText("${DateFormatSymbols(CalendarHelper.getPreferredLocale(rule.activity)).months[4]} 2027"))

        rule.runOnUiThread { navController.navigate("holidays/2027") }
        waitFor(hasText("1 Jan 2027"))
        // The route's year is expected as the selected year tab.
        rule.onNode(hasText("2027") and isSelected()).assertExists()

        rule.runOnUiThread { navController.navigate("holidays/2027/2027-03-17") }
        waitFor(hasText("17 Mar 2027"))
        rule.waitForIdle()
        // With a day argument the list is expected to start at that day, so the year's first
        // holiday is absent.
        rule.onNodeWithText("1 Jan 2027").assertDoesNotExist()

        rule.runOnUiThread { navController.navigate("notes/2027") }
        waitFor(hasText(string(R.string.notes)))
        rule.waitForIdle()
        rule.onNode(hasText("2027") and isSelected()).assertExists()
    }

    @Test
    fun aMonthPageOfTheHomeLayoutOpensTheCalendarAtThatMonth() {
        // Index 2 of the 0-based months is March.
        val march = DateFormatSymbols(CalendarHelper.getPreferredLocale(rule.activity)).months[2]
        waitFor(hasText(march))
        rule.onNodeWithText(march).performScrollTo().performClick()
        rule.waitForIdle()
        val entry = rule.activity.viewModel.navController!!.currentBackStackEntry!!
        assertEquals(MainRoute.Calendar.route + "/{year}/{data}", entry.destination.route)
        // The route carries the month 1-based and as a string: "3" for March.
        assertEquals("3", entry.arguments?.getString("data"))
    }

    /**
     * Matches nodes whose role is Tab; both the bottom bar's items and the year tabs carry it.
     */
    private val tab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    /** Taps the bottom bar's item for tab (the bar's items carry no text, the year tabs do). */
    private fun tapTab(tab: MainNavTab) {
        val items = rule.onAllNodes(this.tab and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        // Nodes with text are excluded, leaving only the bar's items, taken in HOME, YEARS,
        // SCHEDULES order: SCHEDULES is index 2.
        items[listOf(MainNavTab.HOME, MainNavTab.YEARS, MainNavTab.SCHEDULES).indexOf(tab)].performClick()
    }

    /**
     * A getter, so the string is resolved only once the activity exists.
     */
    private val seeYear get() = hasText(string(R.string.quick_access_see_year))
    /** The years page: this year's holidays, or the list's empty or error text. */
    private val yearsPage get() = hasText("1 Jan ${Calendar.getInstance().get(Calendar.YEAR)}") or
        hasText(string(R.string.holiday_list_empty)) or hasText(string(R.string.error_occurred))

    @Test
    fun eachTabShowsItsPageAndHomeComesBack() {
        val march = hasText(DateFormatSymbols(CalendarHelper.getPreferredLocale(rule.activity)).months[2])
        waitFor(seeYear)
        tapTab(MainNavTab.YEARS)
        waitFor(yearsPage)
        tapTab(MainNavTab.SCHEDULES)
        // The year's pages without home's chips.
        waitFor(march)
        // The schedules page shows the month pages but not the see-year chip, which only home
        // shows.
        rule.waitUntil(10_000) { rule.onAllNodes(seeYear).fetchSemanticsNodes().isEmpty() }
        tapTab(MainNavTab.HOME)
        waitFor(seeYear)
    }

    @Test
    fun quickAccessChipsOpenTheirTabs() {
        waitFor(seeYear)
        // The see-year chip is expected to open the years page.
        rule.onNode(seeYear).performClick()
        waitFor(yearsPage)
        tapTab(MainNavTab.HOME)
        waitFor(seeYear)
        // The holiday list chip may lie below the fold, so it is scrolled to first.
        rule.onNodeWithText(string(R.string.quick_access_setup_holiday_list)).performScrollTo().performClick()
        // The discover page: this year's holidays, its back button going home.
        waitFor(hasText(string(R.string.holidays)))
        rule.onNodeWithText(string(R.string.common_back)).performClick()
        waitFor(seeYear)
    }

    @Test
    fun afterATabVisitTheDrawerOpensAndItsNotesEntryOpensTheNotesRoute() {
        waitFor(seeYear)
        tapTab(MainNavTab.YEARS)
        // The drawer button is awaited after a tab visit before it is tapped.
        waitFor(hasContentDescription(string(R.string.nav_open_drawer)))
        rule.onNodeWithContentDescription(string(R.string.nav_open_drawer)).performClick()
        waitFor(hasText(string(R.string.notes_title)))
        rule.onNodeWithText(string(R.string.notes_title)).performClick()
        waitFor(hasText(string(R.string.notes)))
        val entry = rule.activity.viewModel.navController!!.currentBackStackEntry!!
        // The notes entry opens the notes pattern with its year argument.
        assertEquals(MainRoute.Notes.route + "/{year}", entry.destination.route)
        // Back on the scaffold, its tabs are where they were and still go.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor(yearsPage)
        tapTab(MainNavTab.HOME)
        waitFor(seeYear)
    }
}
