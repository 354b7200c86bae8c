package com.velrobex.yunocalendar.revamp.ui.main

import bottomnav.BottomNavDestination
import bottomnav.BottomNavItem
import y4.j_2

class NavigateIfDifferentAction(
    private val item: BottomNavItem,
    private val route: String,
    private val navController: j_2,
    private val onSelected: (BottomNavDestination) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Re-selecting the current tab does nothing: no navigation and no onSelected call.
        // onSelected fires only after navigating.
        if (item.destination.route != route) {
            val id = item.destination.route
            navController.k(id, PopUpToHomeNavOptions(navController = navController))
            onSelected.invoke(item.destination)
        }
    }
}
