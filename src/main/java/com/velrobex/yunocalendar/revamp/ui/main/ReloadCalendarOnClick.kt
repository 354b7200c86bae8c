/*
 * Wraps the navigator in a ReloadCalendarAction and passes it to the view model's runAction.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.x_2

class ReloadCalendarOnClick(
    private val viewModel: Main2ViewModel,
    private val navigator: x_2
) : Function0<Unit> {
    override fun invoke() {
        viewModel.runAction(ReloadCalendarAction(navigator = navigator))
    }
}
