/*
 * Exercises the notes, birthdays, home and calendar-settings routes of Main2Activity through taps
 * and checks both what is stored and what is shown. open waits for the nav controller, navigates
 * on the UI thread and idles; stored state is read back from the view model's dataManager with
 * runBlocking inside waitFor, which polls with the main looper idled until the write lands.
 * Dialogs the host activity shows itself, the delete confirmation and the date picker, are reached
 * through ShadowDialog and answered with their positive button. The duplicate birthday message is
 * read through ShadowToast.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import app.calendar.repo.AccountSettingsRepositoryImpl
import app.calendar.repo.accountSettingsPreferencesDataStore
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The main actions of the notes, birthdays and calendar-settings routes, each opened through Main2Activity's nav graph. */
@RunWith(RobolectricTestRunner::class)
class MainRoutesTest {

    @get:Rule
    val rule = createAndroidComposeRule<Main2Activity>()

    /**
     * Getters, since the activity exists only once the rule has launched it.
     */
    private val viewModel get() = rule.activity.viewModel
    private val dataManager get() = viewModel.dataManager

    /**
     * Idling inside each poll lets posted work and storage writes finish between checks.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun open(route: String) {
        waitFor { viewModel.navController != null }
        rule.runOnUiThread { viewModel.navController!!.navigate(route) }
        rule.waitForIdle()
    }

    private fun currentRoute() = viewModel.navController?.currentDestination?.route

    /** The host's confirmation, answered with its positive button. */
    private fun confirm() {
        // The as? cast yields null for any other kind of dialog, so the wait goes on until an
        // AlertDialog is the latest and showing.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Only the note texts; tests compare whole lists, so a leftover or doubled note fails the
     * wait.
     */
    private fun storedNotes() = runBlocking { dataManager.getAllCalendarNotes().map { it.notes } }

    @Test
    fun notesRouteAddsEditsAndDeletesTodaysNote() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // A note added without picking a day is expected under today's day of month.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        open("notes/$year")
        rule.onNodeWithText("Add note").performClick()
        // The field is looked up inside a dialog so no text field elsewhere on the screen can
        // match.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Dentist at 9")
        rule.onNodeWithText("OK").performClick()
        waitFor { storedNotes() == listOf("Dentist at 9") }
        // A saved note takes the screen back to the start route.
        waitFor { currentRoute() == MainRoute.Main.route }

        open("notes/$year")
        // An entry shows the day, two spaces and the text, such as "5  Dentist at 9".
        waitForText("$today  Dentist at 9")
        rule.onNodeWithText("$today  Dentist at 9").performClick()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("Dentist at 10")
        rule.onNodeWithText("OK").performClick()
        waitFor { storedNotes() == listOf("Dentist at 10") }
        waitFor { currentRoute() == MainRoute.Main.route }

        // A long press offers delete, which the host asks to confirm.
        open("notes/$year")
        waitForText("$today  Dentist at 10")
        // A long press opens the menu that offers Delete.
        rule.onNodeWithText("$today  Dentist at 10").performTouchInput { longClick() }
        rule.onNodeWithText("Delete").performClick()
        confirm()
        waitFor { storedNotes().isEmpty() }
        waitForText("No notes this year")
    }

    /** The host's date picker, set to the day and answered with its positive button. */
    private fun pick(year: Int, month: Int, day: Int) {
        waitFor { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a 0-based month; Calendar.MARCH is 2.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Back goes back, the bottom link opens the privacy policy, and the add dialog's day comes from the host's date picker. */
    @Test
    fun notesRouteGoesBackOpensThePolicyAndAddsANoteOnAPickedDay() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        open("notes/$year")
        rule.onNodeWithText(rule.activity.getString(R.string.privacy_policy)).performClick()
        val policy = shadowOf(rule.activity).nextStartedActivity
        // The link's data is the policy URL prefix string followed by the app name string.
        assertEquals(rule.activity.getString(R.string.privacy_policy_url_prefix) + rule.activity.getString(R.string.toolbar_app_name), policy.dataString)
        rule.onNodeWithText(rule.activity.getString(R.string.common_back)).performClick()
        waitFor { currentRoute() == MainRoute.Main.route }

        open("notes/$year")
        rule.onNodeWithText("Add note").performClick()
        val full = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        // The add dialog's date button shows today in FULL localized style; tapping it opens the
        // host's picker.
        rule.onNodeWithText(LocalDate.now().format(full)).performClick()
        pick(2027, Calendar.MARCH, 17)
        waitForText(LocalDate.of(2027, 3, 17).format(full))
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Exam")
        rule.onNodeWithText("OK").performClick()
        val dayKey = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Each stored note is keyed by its calendar day in yyyyMMdd with Locale.US, so 17 March
        // 2027 gives "20270317".
        waitFor { runBlocking { dataManager.getAllCalendarNotes() }.map { dayKey.format(CalendarNotes2(it).calendar.time) to it.notes } == listOf("20270317" to "Exam") }
    }

    /** The add dialog's date button opens the host's date picker, whose day the birthday is saved on. */
    @Test
    fun birthdaysRouteDateButtonPicksTheDayOnTheHostsPicker() {
        open(MainRoute.Birthdays.route)
        rule.onAllNodesWithText("Add").onFirst().performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Bea")
        // The date button shows today in DateFormat's default style; its click action is sent
        // directly.
        rule.onNodeWithText(DateFormat.getDateInstance().format(Date())).performSemanticsAction(SemanticsActions.OnClick)
        pick(2000, Calendar.MARCH, 17)
        // clear() zeroes the time fields, so the formatted date matches the one the picker set.
        val picked = Calendar.getInstance().apply { clear(); set(2000, Calendar.MARCH, 17) }
        waitForText(DateFormat.getDateInstance().format(picked.time))
        // onLast picks the dialog's Add button; onFirst was the screen's own.
        rule.onAllNodesWithText("Add").onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitFor { storedBirthdays() == listOf("20000317" to "Bea") }
    }

    /**
     * Pairs of stored day key and name, compared as whole lists.
     */
    private fun storedBirthdays() = runBlocking { dataManager.getAllBirthday().map { it.dateKey to it.content } }

    private fun addToday(name: String) {
        rule.onAllNodesWithText("Add").onFirst().performClick()
        rule.onNode(hasSetTextAction()).performTextInput(name)
        // The dialog is taller than the test screen: its button is pressed through its click action.
        rule.onAllNodesWithText("Add").onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun birthdaysRouteAddsEditsAndDeletesABirthdayAndRefusesATwin() {
        // Today's key in the yyyyMMdd form the birthdays are stored under.
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        open(MainRoute.Birthdays.route)
        addToday("Ann")
        waitFor { storedBirthdays() == listOf(today to "Ann") }
        waitForText("Ann")

        // The same name on the same day is refused, the host toasting why.
        addToday("Ann")
        waitFor { ShadowToast.getTextOfLatestToast() == "This birthday is already saved" }

        rule.onNodeWithText("Ann").performClick()
        rule.onNodeWithText("Edit").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Anne")
        // Save is pressed through its action, as Add is, since the dialog is taller than the test
        // screen.
        rule.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { storedBirthdays() == listOf(today to "Anne") }
        waitForText("Anne")

        rule.onNodeWithText("Anne").performClick()
        rule.onNodeWithText("Delete").performClick()
        waitFor { storedBirthdays().isEmpty() }
        // With the only birthday deleted, the empty list prompt is expected.
        waitForText("Add the first birthday")
    }

    /** The home layout lists the year's pages; a month's page opens that month on the interactive calendar route. */
    @Test
    fun homeYearPageOpensItsMonth() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        waitForText("March")
        rule.onNodeWithText("March").performScrollTo().performClick()
        waitFor { currentRoute() == MainRoute.Calendar.route + "/{year}/{data}" }
        val arguments = viewModel.navController?.currentBackStackEntry?.arguments
        // The month page is expected to pass this year and the 1-based month "3" as string
        // arguments.
        assertEquals(listOf("$year", "3"), listOf(arguments?.getString("year"), arguments?.getString("data")))
        waitForText(rule.activity.getString(R.string.interactive_months))
    }

    /** A chosen entry is stored as its 1-based value, which the calendar reads, and shown. */
    @Test
    fun calendarSettingsRouteStoresTheChosenFirstDayOfWeek() {
        val repository = AccountSettingsRepositoryImpl(rule.activity, rule.activity.accountSettingsPreferencesDataStore)
        val entries = rule.activity.resources.getStringArray(R.array.pref_calendar_first_day_of_week)
        // The store outlives a test in this process: choose a day other than the stored one.
        val chosen = if (runBlocking { repository.getAccountSettingsFlow().first().calendarFirstDayOfWeek } == 3) 4 else 3
        open(MainRoute.CalendarSettings.route)
        waitForText("First day of the week")
        rule.onNodeWithText("First day of the week").performClick()
        // entries is 0-based while the stored value is 1-based: value 3 is entries[2].
        rule.onNodeWithText(entries[chosen - 1]).performClick()
        waitFor { runBlocking { repository.getAccountSettingsFlow().first().calendarFirstDayOfWeek } == chosen }
        waitForText(entries[chosen - 1])
        // Choosing an entry keeps the screen on the settings route.
        assertEquals(MainRoute.CalendarSettings.route, currentRoute())
    }
}
