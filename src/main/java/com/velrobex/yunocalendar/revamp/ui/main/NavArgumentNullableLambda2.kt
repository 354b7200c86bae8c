package com.velrobex.yunocalendar.revamp.ui.main

import y4.b0_2
import y4.g_2

object NavArgumentNullableLambda2 {
    operator fun invoke(builder: g_2) {
        // Both fields are set on the same builder.a object, so running this again gives the same
        // result.
        builder.a.a = b0_2.b
        builder.a.b = true
    }
}
