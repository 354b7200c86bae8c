package com.velrobex.yunocalendar.revamp.ui.main

import reminder.ReminderSection

class ReminderSectionContent(
    private val stateHolder: b4.h_2<f4.d_2>,
    private val viewModel: Main2ViewModel,
    private val navigator: y4.x_2
) : (y4.h_2, o0.i_2, Int) -> Unit {

    /**
     * RefreshAction is rebuilt on each invocation around the same navigator.
     */
    override fun invoke(backStackEntry: y4.h_2, composer: o0.i_2, int: Int) {
        ReminderSection(
            RefreshAction(navigator),
            stateHolder,
            null,
            viewModel.view,
            composer,
            64,
            4
        )
    }
}
