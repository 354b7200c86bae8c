package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentNullableLambda2 : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) {
        // Both fields are set on the same builder, so running this again gives the same
        // result.
        builder.type = NavType.StringType
        builder.nullable = true
    }
}
