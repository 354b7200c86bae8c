/*
 * Confirm handler for the calendar update: it clears LocalDataCache and the calendar cache, then
 * calls showSaveSuccess on the view if one is present.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.data.localdata.LocalDataCache

class UpdateCalendarDataSuccessAction(
    private val viewModel: Main2ViewModel,
) : () -> Unit {
    override fun invoke() {
        LocalDataCache.clear()
        viewModel.dataManager.resetCalendarCache()
        viewModel.view?.showSaveSuccess()
    }
}
