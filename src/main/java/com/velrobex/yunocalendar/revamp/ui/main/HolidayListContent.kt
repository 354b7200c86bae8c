/*
 * Route content that renders HolidayListScreen for a navigation back-stack entry. It passes a
 * notes action built from the view model and navigator, a settings action built from the view
 * model, the view model's current view and the entry's arguments bundle.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayListScreen

class HolidayListContent(
    private val viewModel: Main2ViewModel,
    private val navigator: NavHostController
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Both actions are built anew on every recomposition.
        HolidayListScreen(
            OpenNotesAction(
                viewModel = viewModel,
                navigator = navigator
            ),
            OpenSettingsAction(
                viewModel = viewModel
            ),
            view = viewModel.view,
            arguments = backStackEntry.arguments,
        )
    }
}
