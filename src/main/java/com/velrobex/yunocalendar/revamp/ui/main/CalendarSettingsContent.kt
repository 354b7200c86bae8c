package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.calendarsettings.CalendarSettingsScreen

class CalendarSettingsContent(private val settingsState: b4.h_2<f4.d_2>, private val viewModel: Main2ViewModel,
                              private val navigator: NavHostController) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // The settings screen's Up button pops the back stack through the navigator.
        CalendarSettingsScreen(NavigateUpAction(navigator), settingsState, view = viewModel.view)
    }
}
