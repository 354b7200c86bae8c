package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class NavigateIfRouteChangedAction(
    val destination: yn.a_2,
    val routeName: String,
    val navController: NavHostController,
    val onNavigated: (TabDestination) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Choosing the current route again does nothing, so the back stack stays unchanged and
        // onNavigated is not called.
        if (destination.c.route != routeName) {
            navController.navigate(destination.c.route, NavigateHomeAction(navController))
            onNavigated.invoke(destination.c)
        }
    }
}
