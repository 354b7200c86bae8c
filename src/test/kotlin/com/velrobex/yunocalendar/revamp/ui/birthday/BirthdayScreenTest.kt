package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.velrobex.yunocalendar.MyApplication
import io.MvpView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import android.os.Looper
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.UiText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BirthdayScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val messages = mutableListOf<String?>()

    private val view = object : MvpView {
        override fun showConfirmDialog(title: UiText, message: UiText, confirmButtonText: UiText, dismissButtonText: UiText?, onConfirm: () -> Unit, onDismiss: (() -> Unit)?) = onConfirm()
        override fun showToast(message: String?) {
            messages += message
        }
        override fun showProgress() = Unit
        override fun hideProgress() = Unit
        override fun dismissDialogs() = Unit
    }

    private fun storedBirthdays() = runBlocking {
        (rule.activity.application as MyApplication).dataManager.getAllBirthday().map { it.dateKey to it.content }
    }

    private fun waitForStore(birthdays: List<Pair<String, String>>) = rule.waitUntil(5000) { storedBirthdays() == birthdays }

    /** The list redraws once the store's change reaches the view model on the main thread. */
    private fun waitForText(text: String) = rule.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun addToday(name: String) {
        rule.onAllNodesWithText("Add").onFirst().performClick()
        rule.onNode(hasSetTextAction()).performTextInput(name)
        // The dialog is taller than the test screen: its button is pressed through its click action.
        rule.onAllNodesWithText("Add").onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun addsEditsAndDeletesABirthdayAndRefusesATwin() {
        rule.setContent { BirthdayScreen({}, view = view) }
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

        addToday("Ann")
        waitForStore(listOf(today to "Ann"))
        waitForText("Ann")

        // The same name on the same day is refused with a message.
        addToday("Ann")
        rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); messages.isNotEmpty() }
        assertEquals(listOf("This birthday is already saved"), messages)

        // Options of the birthday: edit renames it.
        rule.onNodeWithText("Ann").performClick()
        rule.onNodeWithText("Edit").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Anne")
        rule.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        waitForStore(listOf(today to "Anne"))
        waitForText("Anne")

        rule.onNodeWithText("Anne").performClick()
        rule.onNodeWithText("Delete").performClick()
        waitForStore(emptyList())
        waitForText("Add the first birthday")
    }
}
