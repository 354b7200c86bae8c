/*
 * Route content that renders ReminderSettingsScreen for a back-stack entry. It passes a back
 * action around the navigator, the preferences DataStore and the view model's current view.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsScreen

class ReminderSettingsComposable(
    private val stateHolder: DataStore<Preferences>,
    private val viewModel: Main2ViewModel,
    private val navigator: NavHostController
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The back action is created again on every recomposition, each time wrapping the same
        // navigator.
        ReminderSettingsScreen(
            NavigateBackAction(navigator),
            stateHolder,
            view = viewModel.view,
        )
    }
}
