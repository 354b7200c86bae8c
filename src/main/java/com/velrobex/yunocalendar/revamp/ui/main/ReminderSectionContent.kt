/*
 * Route content for the reminder section. It renders ReminderSection with a back action, the
 * preferences DataStore given at construction and the view model's current view, which may be
 * null. The screen receives nothing from the back-stack entry.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import reminder.ReminderSection

class ReminderSectionContent(
    private val stateHolder: DataStore<Preferences>,
    private val viewModel: Main2ViewModel,
    private val navigator: NavHostController
) {

    /**
     * NavigateBackAction is rebuilt on each invocation around the same navigator.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ReminderSection(
            NavigateBackAction(navigator),
            stateHolder,
            view = viewModel.view,
        )
    }
}
