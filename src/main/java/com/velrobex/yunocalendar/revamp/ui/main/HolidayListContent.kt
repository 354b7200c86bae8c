package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayListScreen

class HolidayListContent(
    private val viewModel: Main2ViewModel,
    private val navigator: y4.x_2
) : (y4.h_2, o0.i_2, Int) -> Unit {

    /**
     * Both actions are created anew on every invocation and share this view model.
     */
    override fun invoke(backStackEntry: y4.h_2, composer: o0.i_2, int: Int) {
        HolidayListScreen(
            OpenNotesAction(
                viewModel = viewModel,
                navigator = navigator
            ),
            OpenSettingsAction(
                viewModel = viewModel
            ),
            null,
            viewModel.view,
            composer,
            0,
            4
        )
    }
}
