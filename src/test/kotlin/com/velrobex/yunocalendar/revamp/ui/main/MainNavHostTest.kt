package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import app.calendar.repo.accountSettingsPreferencesDataStore
import app.calendar.repo.reminderUserPreferencesDataStore
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.MyApplication
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import java.lang.reflect.Proxy
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainNavHostTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var viewModel: Main2ViewModel
    private var finished = false

    @Before
    fun setUp() {
        viewModel = Main2ViewModel((rule.activity.application as MyApplication).dataManager)
        // The host's userExit hands back to the view model, as Main2Activity's does; its other calls do nothing here.
        viewModel.view = Proxy.newProxyInstance(MainView::class.java.classLoader, arrayOf(MainView::class.java)) { proxy, method, args ->
            when (method.name) {
                "userExit" -> viewModel.viewModelScope.launch { viewModel.userExit() }.let { Unit }
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> null
            }
        } as MainView
        rule.setContent {
            val context = LocalContext.current
            MainNavHost(
                viewModel, context.accountSettingsPreferencesDataStore, context.reminderUserPreferencesDataStore, false,
                {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {}, n0.a_2(360.dp, 640.dp), null,
                finishActivity = { finished = true },
            )
        }
    }

    private fun string(id: Int) = rule.activity.getString(id)

    private fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil("${matcher.description} shows", 5000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForText(text: String) = waitFor(hasText(text))

    @Test
    fun eachRouteShowsItsScreen() {
        waitForText(string(R.string.app_name))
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
        for ((route, screen) in routes) {
            rule.runOnUiThread { viewModel.navController!!.navigate(route) }
            waitFor(screen)
        }
    }

    @Test
    fun backFromTheStartRouteShowsTheExitScreenWhoseBackFinishes() {
        waitForText(string(R.string.app_name))
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText(string(R.string.pressed_back_again_to_exit))
        rule.onNodeWithText(string(R.string.nav_continue)).performClick()
        waitForText(string(R.string.app_name))
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText(string(R.string.pressed_back_again_to_exit))
        assertFalse(finished)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertTrue(finished)
    }
}
