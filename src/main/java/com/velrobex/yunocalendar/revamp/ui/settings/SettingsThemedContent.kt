/*
 * Builds the settings top app bar with colors from the current style. The title and actions come
 * from SettingsTopBarParts, and navigation clicks go to onNavigationClick.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import style.currentStyle
import topbar.topBarColors

/**
 * TopAppBar is experimental in Material3 and needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsThemedContent(onNavigationClick: () -> Unit) {
    val colors = topBarColors(currentStyle())
    TopAppBar(
        title = SettingsTopBarParts.title,
        navigationIcon = { SettingsNavigationContent(onNavigationClick) },
        actions = SettingsTopBarParts.actions,
        colors = colors
    )
}
