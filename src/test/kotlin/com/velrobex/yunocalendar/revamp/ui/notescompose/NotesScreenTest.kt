package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.velrobex.yunocalendar.MyApplication
import io.MvpView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.UiText
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NotesScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** The host's confirm dialog, answered "OK". */
    private val view = object : MvpView {
        var dialogsDismissed = 0
        override fun showConfirmDialog(title: UiText, message: UiText, confirmButtonText: UiText, dismissButtonText: UiText?, onConfirm: () -> Unit, onDismiss: (() -> Unit)?) = onConfirm()
        override fun showToast(message: String?) = Unit
        override fun showProgress() = Unit
        override fun hideProgress() = Unit
        override fun dismissDialogs() {
            dialogsDismissed++
        }
    }

    private fun storedNotes() = runBlocking {
        (rule.activity.application as MyApplication).dataManager.getAllCalendarNotes().map { it.notes }
    }

    private fun waitForStore(notes: List<String>) = rule.waitUntil(5000) { storedNotes() == notes }

    /** The list redraws once the store's change reaches the view model on the main thread. */
    private fun waitForText(text: String) = rule.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun addsEditsAndDeletesTodaysNote() {
        var saved = 0
        var deleted = 0
        rule.setContent { NotesScreen({ saved++ }, {}, { deleted++ }, view = view) }

        rule.onNodeWithText("Add note").performClick()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Dentist at 9")
        rule.onNodeWithText("OK").performClick()
        waitForStore(listOf("Dentist at 9"))
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        waitForText("$today  Dentist at 9")

        // A tap opens the note in the dialog; its new text replaces the old one.
        rule.onNodeWithText("$today  Dentist at 9").performClick()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("Dentist at 10")
        rule.onNodeWithText("OK").performClick()
        waitForStore(listOf("Dentist at 10"))
        waitForText("$today  Dentist at 10")

        // A long press offers edit and delete; delete asks the host to confirm.
        rule.onNodeWithText("$today  Dentist at 10").performTouchInput { longClick() }
        rule.onNodeWithText("Delete").performClick()
        waitForStore(emptyList())
        waitForText("No notes this year")
        assertEquals(listOf(2, 1, 1), listOf(saved, deleted, view.dialogsDismissed))
    }
}
