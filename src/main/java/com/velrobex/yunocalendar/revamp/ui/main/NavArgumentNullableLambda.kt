package com.velrobex.yunocalendar.revamp.ui.main

import y4.g_2

object NavArgumentNullableLambda : Function1<g_2, Unit> {
    override fun invoke(p1: g_2) {
        val navArgument: g_2 = p1
        // Sets flag b on the argument's a builder; no state is kept here.
        navArgument.a.b = true
    }
}
