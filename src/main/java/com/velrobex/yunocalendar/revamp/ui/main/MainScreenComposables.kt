/*
 * Holds the main screen's fixed button contents and top-bar icons as composable lambdas in vals,
 * so each is created once and callers pass the same instance on every recomposition. Button
 * contents take a RowScope receiver, which matches the content slot of Material 3 buttons.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.irelandcalendar.R

/** The fixed contents of MainScreenKt's buttons and icons. */
object MainScreenComposables {
    /**
     * The text is resolved through stringResource when it is composed, so it follows the current
     * locale rather than being fixed when the object loads.
     */
    val continueButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.nav_continue)) }

    val settingsButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings)) }

    val websiteButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.nav_website)) }

    /**
     * The three icons share one pattern: a filled Material icon, a spoken description from
     * resources, and MainTheme.barContentColor as tint so they match the bar titles.
     */
    val navigationIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Menu, stringResource(R.string.nav_open_drawer), tint = MainTheme.barContentColor())
    }

    val discoverInfoIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Info, stringResource(R.string.nav_discover_info), tint = MainTheme.barContentColor())
    }

    val discoverSearchIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, stringResource(R.string.nav_discover_search), tint = MainTheme.barContentColor())
    }
}
