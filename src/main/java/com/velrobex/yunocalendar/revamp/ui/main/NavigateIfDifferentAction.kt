package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class NavigateIfDifferentAction(
    private val item: yn.a_2,
    private val route: String,
    private val navController: NavHostController,
    private val onSelected: (TabDestination) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Re-selecting the current tab does nothing: no navigation and no onSelected call.
        // onSelected fires only after navigating.
        if (item.c.route != route) {
            val id = item.c.route
            navController.navigate(id, NavigateHomeAction(navController))
            onSelected.invoke(item.c)
        }
    }
}
