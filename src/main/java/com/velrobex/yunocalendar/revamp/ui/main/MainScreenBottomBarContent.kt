/*
 * Draws a tab's icon for the bottom bar with no content description, so the icon has no label.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class MainScreenBottomBarContent(
    private val state: MainNavTab
) {
    @Composable
    operator fun invoke() {
            Icon(
                state.icon,
                null,
            )
    }
}
