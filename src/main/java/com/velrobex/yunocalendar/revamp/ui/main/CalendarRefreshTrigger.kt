/*
 * When invoked, passes a CalendarRefreshAction around the same x_2 to
 * viewModel.runNavigationAction instead of calling it directly.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.x_2

class CalendarRefreshTrigger(
    private val viewModel: Main2ViewModel,
    private val callback: x_2,
) : () -> Unit {
    override fun invoke() {
        viewModel.runNavigationAction(
            CalendarRefreshAction(callback = callback),
        )
    }
}
