package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Topbar actions — the Settings topbar has none.
 */
@Composable
internal fun RowScope.SettingsTopBarActions() {
}
