/*
 * Navigates only when the tab's route differs from routeName, so picking the current tab does
 * nothing; NavigateHomeAction serves as the options builder.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class NavigateIfRouteChangedAction(
    val tab: MainNavTab,
    val routeName: String,
    val navController: NavHostController,
    val onNavigated: (TabDestination) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (tab.destination.route != routeName) {
            navController.navigate(tab.destination.route, NavigateHomeAction(navController))
            // onNavigated gets the new destination only after navigate has been called.
            onNavigated.invoke(tab.destination)
        }
    }
}
