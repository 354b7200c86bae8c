/*
 * Navigation options that reuse the destination already on top of the back stack instead of
 * pushing a duplicate.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.navigation.NavOptionsBuilder

object DayNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
