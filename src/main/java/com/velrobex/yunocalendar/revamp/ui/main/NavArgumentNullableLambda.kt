package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavArgumentBuilder

object NavArgumentNullableLambda : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        val navArgument: NavArgumentBuilder = p1
        // Makes the argument nullable; no state is kept here.
        navArgument.nullable = true
    }
}
