/*
 * Stateless singleton that sets b to true on each h0_2 it is given.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.h0_2

object PopUpToInclusiveLambda : Function1<h0_2, Unit> {
    override fun invoke(p1: h0_2) {
        val popUpTo: h0_2 = p1
        popUpTo.b = true
    }
}
