/*
 * Renders the top bar's navigation icon as a button that calls onClick when pressed.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun SettingsNavigationContent(onClick: () -> Unit) {
    IconButton(onClick = onClick, content = SettingsTopBarParts.navigationIcon)
}
