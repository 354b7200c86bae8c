package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.velrobex.yunocalendar.MyApplication
import android.os.Looper
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aChosenThemeIsStoredAndShown() {
        val dataManager = (rule.activity.application as MyApplication).dataManager
        rule.setContent { SettingsScreen({}, view = null) }
        rule.onNodeWithText("System default").performClick()
        rule.onNodeWithText("Select theme").assertExists()

        rule.onNodeWithText("Dark").performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); dataManager.getPreferredTheme() == "dark" }
        rule.onNodeWithText("Select theme").assertDoesNotExist()
        rule.onNodeWithText("Dark").assertExists()
    }
}
