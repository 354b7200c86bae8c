package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import interactiveitems.InteractiveCategory
import interactiveitems.InteractiveItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class InteractiveScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val callback = object : zm.a_2 {
        override fun a(fileName: String?, pdfBase64: String?, result: Boolean) = Unit
        override fun b(throwable: Throwable) = throw AssertionError(throwable)
        override fun c(topSmsMessage: String?, result: Boolean) = Unit
    }

    /** The year's months are listed; the query and a category chip narrow them; a tap hands the page on. */
    @Test
    fun pagesAreFilteredAndPicked() {
        val picked = mutableListOf<InteractiveItem>()
        val queries = mutableListOf<String>()
        rule.setContent {
            InteractiveScreen(true, {}, { picked += it }, { queries += it }, {}, {}, {}, {}, {}, callback, null)
        }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("March").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("Ma")
        rule.onNodeWithText("January").assertDoesNotExist()
        rule.onNodeWithText("May").assertExists()
        rule.onNodeWithText("Long weekends").performClick()
        rule.onNodeWithText("March").assertDoesNotExist()
        rule.onNodeWithText("Months").performClick()
        rule.onNodeWithText("March").performClick()
        assertEquals(listOf(InteractiveItem(InteractiveCategory.MONTHS, "March", Calendar.getInstance().get(Calendar.YEAR), 2)), picked)
        assertEquals("Ma", queries.last())
    }
}
