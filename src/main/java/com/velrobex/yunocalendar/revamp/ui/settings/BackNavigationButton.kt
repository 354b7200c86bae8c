/*
 * Draws the top bar's back arrow as an icon tinted with the theme text color and labelled "Back"
 * for accessibility; it handles no clicks itself.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import icons.AppIcons
import ui.AppTheme

/**
 * Topbar navigation icon — back arrow.
 */
@Composable
internal fun BackNavigationButton() {
    Icon(
            imageVector = AppIcons.backArrow,
            contentDescription = "Back",
            tint = AppTheme.textColor,
    )
}
