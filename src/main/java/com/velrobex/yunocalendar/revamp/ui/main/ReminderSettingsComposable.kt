package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsScreen

/**
 * Each invocation builds a new NavigateSettingsAction around the same navigator. The back stack
 * entry and incoming int are not read.
 */
class ReminderSettingsComposable(
    private val stateHolder: b4.h_2<f4.d_2>,
    private val viewModel: Main2ViewModel,
    private val navigator: y4.x_2
) : (y4.h_2, o0.i_2, Int) -> Unit {

    override fun invoke(backStackEntry: y4.h_2, composer: o0.i_2, int: Int) {
        ReminderSettingsScreen(
            NavigateSettingsAction(navigator),
            stateHolder,
            null,
            viewModel.view,
            composer,
            64,
            4
        )
    }
}
