package com.velrobex.yunocalendar.revamp.ui.main

import navigation.NavigationItem
import navigation.Screen
import y4.j_2

class NavigateIfRouteChangedAction(
    val destination: NavigationItem,
    val routeName: String,
    val navController: j_2,
    val onNavigated: (Screen) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Choosing the current route again does nothing, so the back stack stays unchanged and
        // onNavigated is not called.
        if (destination.screen.route != routeName) {
            navController.k(destination.screen.route, NavigateWithPopUpLambda(navController))
            onNavigated.invoke(destination.screen)
        }
    }
}
