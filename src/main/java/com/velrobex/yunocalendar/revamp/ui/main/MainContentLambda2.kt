package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreen
import interactiveitems.InteractiveCategory
import interactiveitems.InteractiveItem
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The interactive calendar route's content. MainNavHost hands the callbacks in its order
 * (onReminderSettingsClick, onBirthdayClick, onAlmanacClick, onEventClick, onFindFlightClick,
 * onAddCalendarEventClick, onRequestCalendarPermissionClick, onRegionTextClicked), and
 * InteractiveScreen takes them in that meaning; the route's arguments go with them.
 */
class MainContentLambda2(
    private val enabled: Boolean,
    private val onBack: () -> Unit,
    private val onItemSelected: (InteractiveItem) -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onCategorySelected: (InteractiveCategory) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onRegionSelected: (Region) -> Unit,
    private val viewModel: Main2ViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        InteractiveScreen(
            enabled,
            onBack,
            onItemSelected,
            onQueryChange,
            onCategorySelected,
            onLinkClick,
            onUrlClick,
            onRetry,
            onRegionSelected,
            MainViewModelCallback(viewModel),
            arguments = it.arguments,
            mainView = viewModel.view
        )
    }
}
