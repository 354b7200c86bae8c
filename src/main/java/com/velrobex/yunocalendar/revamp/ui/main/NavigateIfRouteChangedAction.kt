package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavHostController

class NavigateIfRouteChangedAction(
    val destination: yn.a_2,
    val routeName: String,
    val navController: NavHostController,
    val onNavigated: (yn.x0_2) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Choosing the current route again does nothing, so the back stack stays unchanged and
        // onNavigated is not called.
        if (destination.c.a != routeName) {
            navController.navigate(destination.c.a, NavigateHomeAction(navController))
            onNavigated.invoke(destination.c)
        }
    }
}
