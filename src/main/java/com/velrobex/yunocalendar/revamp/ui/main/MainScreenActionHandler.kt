/*
 * Turns a main-screen action item into a calendar route and navigates there with single-top
 * options. The item's type selects the route. Type 1 opens a year/month page, and types 2 and 3
 * open the year's two long-weekend pages. Any other type does nothing, and the fourth argument is
 * ignored.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.MainScreenActionItem
import androidx.navigation.NavHostController

class MainScreenActionHandler(
    private val navigator: NavHostController
) : Function4<MainScreenActionItem, Int, Int, Int, Unit> {
    override fun invoke(
        item: MainScreenActionItem,
        year: Int,
        month: Int,
        @Suppress("UNUSED_PARAMETER") originalChanged: Int
    ) {
        when (item.type) {
            1 -> {
                // The month is shifted up by one in the route. For example, year 2024 with month 0
                // gives Calendar/2024/1.
                navigator.navigate(
                    "${MainRoute.Calendar.route}/$year/${month + 1}",
                    DayNavOptions
                )
            }
            2 -> {
                navigator.navigate(
                    "${MainRoute.Calendar.route}/$year/long-weekend",
                    DayNavOptions
                )
            }
            3 -> {
                navigator.navigate(
                    "${MainRoute.Calendar.route}/$year/long-weekend-2",
                    DayNavOptions
                )
            }
        }
    }
}
