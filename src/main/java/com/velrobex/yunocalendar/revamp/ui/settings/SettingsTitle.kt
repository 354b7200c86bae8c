/*
 * Shows the localized Settings title, resolved through LocalStrings, as top bar text in the
 * theme's text color.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import ui.AppTheme

/**
 * Topbar title — displays the "Settings" string.
 */
@Composable
internal fun SettingsTitle() {
    Text(
            text = LocalStrings.getLocalString(R.string.action_settings),
            color = AppTheme.textColor,
    )
}
