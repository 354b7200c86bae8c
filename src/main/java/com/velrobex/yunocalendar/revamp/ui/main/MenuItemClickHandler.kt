/*
 * Handles a drawer menu click by notifying the view model and launching a drawer coroutine in the
 * given scope.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import drawer.DrawerMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuItemClickHandler(
    private val drawerState: DrawerState,
    private val viewModel: Main2ViewModel,
    private val coroutineScope: CoroutineScope
) : Function1<DrawerMenuItem, Unit> {
    override fun invoke(menuItem: DrawerMenuItem) {
        // NOTES launches mainScreenDelayedLaunch before the view model is notified. Every other
        // item notifies the view model first and then launches RefreshCoroutine.
        if (menuItem == DrawerMenuItem.NOTES) {
            coroutineScope.launch {
                mainScreenDelayedLaunch(drawerState)
            }
            viewModel.onDrawerMenuItemClick(menuItem)
        } else {
            viewModel.onDrawerMenuItemClick(menuItem)
            coroutineScope.launch {
                RefreshCoroutine(drawerState)(this)
            }
        }
    }
}
