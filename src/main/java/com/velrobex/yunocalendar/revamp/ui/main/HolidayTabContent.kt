/*
 * Composable for the holiday destination: it passes the back stack entry's arguments and
 * viewModel.view to HolidayScreen, with a DataRefreshAction and a NotifyViewAction built from the
 * view model and nav controller.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Holiday tab content. */
class HolidayTabContent(
    private val viewModel: Main2ViewModel,
    private val callback: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        HolidayScreen(
            onDataRefresh = DataRefreshAction(viewModel, callback),
            notifyView = NotifyViewAction(viewModel = viewModel),
            view = viewModel.view,
            arguments = backStackEntry.arguments,
        )
    }
}
