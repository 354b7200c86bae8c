/*
 * Calls options.a with a destination id derived from the controller's graph and with
 * PopUpToOptions, then sets b and c to true.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.a0_2
import y4.j_2

class PopUpToHomeNavOptions(
    private val navController: j_2
) : Function1<a0_2, Unit> {
    override fun invoke(options: a0_2) {
        val startDestination = y4.u_2.a_2.a(navController.g()).g
        options.a(startDestination, PopUpToOptions)
        options.b = true
        options.c = true
    }
}
