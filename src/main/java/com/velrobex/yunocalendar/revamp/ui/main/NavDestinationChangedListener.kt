/*
 * Keeps the main screen in step with navigation: on each destination change it records the route
 * and, for the four tab routes, tells the view model which tab is current.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import maintabs.MainTab

class NavDestinationChangedListener(
    private val viewModel: Main2ViewModel,
    private val currentRoute: MutableState<String>,
    private val showBottomBar: MutableState<Boolean>
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A destination without a route records an empty string, while the when below still sees
        // null and matches nothing.
        currentRoute.value = destination.route.orEmpty()
        val route = destination.route
        when {
            // Home only sets the tab; the other three also hide their badge and show the bottom
            // bar, and any other route leaves showBottomBar as it was.
            route == "home" -> viewModel.setCurrentTab(MainTab.Home)
            route == "years" -> {
                viewModel.setCurrentTab(MainTab.Years)
                viewModel.setYearsBadgeVisible(false)
                showBottomBar.value = true
            }
            route == "schedules" -> {
                viewModel.setCurrentTab(MainTab.Schedules)
                viewModel.setSchedulesBadgeVisible(false)
                showBottomBar.value = true
            }
            route == "discover" -> {
                viewModel.setCurrentTab(MainTab.Discover)
                viewModel.setDiscoverBadgeVisible(false)
                showBottomBar.value = true
            }
        }
    }
}
