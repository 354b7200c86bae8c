package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrobex.irelandcalendar.R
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
import java.text.DateFormatSymbols
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainNavHostTest {

    @get:Rule
    val rule = createAndroidComposeRule<Main2Activity>()

    private fun string(id: Int) = rule.activity.getString(id)

    private fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil("${matcher.description} shows", 5000) {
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

    @Test
    fun aMonthPageOfTheHomeLayoutOpensTheCalendarAtThatMonth() {
        val march = DateFormatSymbols(CalendarHelper.getPreferredLocale(rule.activity)).months[2]
        waitFor(hasText(march))
        rule.onNodeWithText(march).performScrollTo().performClick()
        rule.waitForIdle()
        val entry = rule.activity.viewModel.navController!!.currentBackStackEntry!!
        assertEquals(zn.a_2.f_2.a + "/{year}/{data}", entry.destination.route)
        assertEquals("3", entry.arguments?.getString("data"))
    }
}
