package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import com.velrobex.yunocalendar.revamp.ui.holiday.HolidayScreen
import y4.h_2
import y4.x_2

/** Holiday tab content. */
class HolidayTabContent(
    private val viewModel: Main2ViewModel,
    private val callback: x_2,
) {
    /**
     * The refresh and dialog-hiding actions given to the screen are bound to this viewModel and
     * callback.
     */
    @Composable
    operator fun invoke(backStackEntry: h_2) {
        HolidayScreen(
            onDataRefresh = DataRefreshAction(viewModel, callback),
            notifyView = NotifyViewAction(viewModel = viewModel),
            view = viewModel.view,
        )
    }
}
