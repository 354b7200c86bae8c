/*
 * Compose-rule Robolectric tests cover Main2Activity and its view model; the rule launches the
 * activity before each test. Helpers wait on view-model state while idling the main looper, and
 * send back presses through the activity's dispatcher on the UI thread. The tests cover the start
 * route and the home data, the data-update prompt, the two-step exit screen, the dialog shown
 * before exit when a token is saved, drawer navigation to notes with a year argument, adding an
 * event with no calendar app, and the rating threshold by install age. Because the data stores
 * outlive each test, an after-hook writes back an empty profile and an installation record stamped
 * with the current time.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity
import drawer.DrawerMenuItem
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class Main2ActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<Main2Activity>()

    /**
     * A getter, so each access reads the view model of the activity the rule currently holds.
     */
    private val viewModel get() = rule.activity.viewModel

    /** The stores outlive the test (process-wide DataStores): nobody signed in, installed now. */
    @After
    fun resetStores() = runBlocking {
        val dataManager = (rule.activity.application as MyApplication).dataManager
        dataManager.saveUserProfile(UserProfile())
        dataManager.saveInstallationRecord(InstallationRecord("device", System.currentTimeMillis(), 1, false))
    }

    private fun string(resId: Int) = rule.activity.getString(resId)

    /**
     * waitUntil checks the lambda again for up to 10 seconds. Idling the main looper inside it
     * lets posted work and state updates move on between checks.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun back() {
        // Compose work is settled first; then back is pressed on the UI thread, as the system
        // would deliver it.
        rule.waitForIdle()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
    }

    @Test
    fun opensOnTheStartRouteAndLoadsTheHomeData() {
        waitFor { viewModel.homeUiState.value.isFirstDataLoaded }
        assertEquals(MainRoute.Main.route, viewModel.navController?.currentDestination?.route)
        rule.onNodeWithText(string(R.string.app_name)).assertExists()
        val home = viewModel.homeUiState.value
        // The title must equal today's standalone month name and four-digit year in the data
        // manager's locale, such as the current month followed by its year.
        assertEquals(SimpleDateFormat("LLLL yyyy", viewModel.dataManager.getLocale()).format(Date()), home.calendarMonthTitle)
        assertEquals(viewModel.dataManager.getLanguageCode(), home.languageCode)
        assertTrue(viewModel.isFinalLoadDone.value)
    }

    @Test
    fun theDataUpdatePromptOpensTheSettingsAndLeavesTheScreenOpen() {
        waitFor { viewModel.homeUiState.value.shouldShowDataUpdatePrompt }
        rule.onNodeWithText(string(R.string.update_now)).performClick()
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component?.className)
        assertFalse(rule.activity.isFinishing)
    }

    @Test
    fun backOnHomeShowsTheExitScreenWhoseContinueReturnsAndBackThereCloses() {
        // The first back press on home opens the exit screen rather than closing the activity.
        back()
        waitFor { viewModel.exitDialogVisible.value }
        rule.onNodeWithText(string(R.string.pressed_back_again_to_exit)).assertExists()
        rule.onNodeWithText(string(R.string.nav_continue)).performClick()
        waitFor { !viewModel.exitDialogVisible.value }
        // After Continue hides the exit screen, back shows it again, and a back press while it
        // shows finishes the activity.
        back()
        waitFor { viewModel.exitDialogVisible.value }
        back()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun withSyncOnTheExitFirstSaysTheChangesAreSyncedThenShowsTheExitScreen() {
        runBlocking {
            (rule.activity.application as MyApplication).dataManager.saveUserProfile(UserProfile().copy(token = "signed-in"))
        }
        back()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // While that dialog shows, the exit screen is not yet visible; it must appear afterwards.
        assertFalse(viewModel.exitDialogVisible.value)
        waitFor { viewModel.exitDialogVisible.value }
    }

    @Test
    fun theDrawersNotesEntryOpensTheNotesOfTheCurrentYear() {
        rule.waitForIdle()
        rule.runOnUiThread { viewModel.onDrawerMenuItemClick(DrawerMenuItem.NOTES) }
        rule.waitForIdle()
        val entry = viewModel.navController?.currentBackStackEntry
        // The destination route is the template with a {year} placeholder; the actual year is in
        // the entry's arguments, as a string.
        assertEquals(MainRoute.Notes.route + "/{year}", entry?.destination?.route)
        assertEquals(viewModel.currentYear.value.toString(), entry?.arguments?.getString("year"))
    }

    @Test
    fun addingAnEventWithNoCalendarAppSaysSoAndLeavesTheScreenOpen() {
        rule.waitForIdle()
        // With activity checking on, starting an intent that nothing resolves throws. The screen
        // must handle that with a toast and stay open.
        shadowOf(rule.activity.application).checkActivities(true)
        rule.runOnUiThread { viewModel.view?.showEventForm() }
        assertEquals(string(R.string.calendar_app_missing), ShadowToast.getTextOfLatestToast())
        assertFalse(rule.activity.isFinishing)
    }

    @Test
    fun theRatingIsAskedOnlyOnceTheAppIsMoreThanTenDaysOld() {
        val dataManager = (rule.activity.application as MyApplication).dataManager
        // One day in milliseconds, used to backdate the install time.
        val day = 86_400_000L
        fun ratingAskedWhenInstalledDaysAgo(days: Int): Boolean {
            rule.waitForIdle()
            // Clears earlier dialogs, so that only a dialog from this run can be found.
            ShadowDialog.reset()
            runBlocking {
                dataManager.saveInstallationRecord(InstallationRecord("device", System.currentTimeMillis() - days * day, 1, false))
                // Runs the rating coroutine directly inside runBlocking, instead of waiting for
                // the screen to launch it.
                AppRatingDialogCoroutine(viewModel)(this)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog()?.isShowing == true
        }
        // An install 9 days old gets no dialog and one 11 days old gets one, which puts the
        // threshold between the two.
        assertFalse(ratingAskedWhenInstalledDaysAgo(9))
        assertTrue(ratingAskedWhenInstalledDaysAgo(11))
    }
}
