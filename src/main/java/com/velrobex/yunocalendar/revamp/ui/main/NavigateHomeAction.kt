/*
 * Navigation-options builder for tab switches. It pops to the graph's start destination while
 * saving state, reuses a copy already on top, and restores saved state.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavigateHomeAction(val navigator: NavHostController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navigator.graph.findStartDestination().id, PopUpToSaveState)
        options.launchSingleTop = true
        options.restoreState = true
    }
}
