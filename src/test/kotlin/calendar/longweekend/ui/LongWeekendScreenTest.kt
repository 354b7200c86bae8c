/*
 * Renders LongWeekendScreen for 2026 through a Compose rule and checks that the year's long
 * weekends appear.
 */
package calendar.longweekend.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LongWeekendScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheBundledLongWeekendsOfTheYear() {
        rule.setContent { LongWeekendScreen(2026, {}) }
        // The list loads asynchronously, so the test waits up to ten seconds for a month heading
        // before it looks for a holiday, matched as a substring, and a later month.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("January").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("St Brigid's Day", substring = true).assertExists()
        rule.onNodeWithText("April").assertExists()
    }
}
