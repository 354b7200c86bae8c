package com.velrobex.yunocalendar.revamp.ui.main

import y4.a0_2
import y4.j_2

class NavigateWithPopUpLambda(
    val navController: j_2,
) : Function1<a0_2, Unit> {
    /**
     * Builds options for each route change, with pop-up behaviour supplied by
     * PopUpToInclusiveLambda.
     */
    override fun invoke(p1: a0_2) {
        val navOptions: a0_2 = p1
        // Pops up to the start destination of the graph before navigating.
        navOptions.a(y4.u_2.a_2.a(navController.g()).g, PopUpToInclusiveLambda)
        navOptions.b = true
        navOptions.c = true
    }
}
