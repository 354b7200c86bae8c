/*
 * Composable navigation destination that shows CalendarSettingsScreen. It passes the settings
 * DataStore and the view model's view, and its back action pops the nav back stack.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsScreen

class CalendarSettingsContent(private val settingsState: DataStore<Preferences>, private val viewModel: Main2ViewModel,
                              private val navigator: NavHostController) {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        // NavigateBackAction wraps popBackStack, so leaving settings returns to whatever
        // destination sits below it.
        CalendarSettingsScreen(NavigateBackAction(navigator), settingsState, view = viewModel.view)
    }
}
