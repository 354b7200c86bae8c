/*
 * Navigates to a tab's destination and reports it as selected only when it differs from the
 * current route. Tapping the tab that is already shown does neither.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class NavigateIfDifferentAction(
    private val item: MainNavTab,
    private val route: String,
    private val navController: NavHostController,
    private val onSelected: (TabDestination) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (item.destination.route != route) {
            val id = item.destination.route
            navController.navigate(id, NavigateHomeAction(navController))
            onSelected.invoke(item.destination)
        }
    }
}
