/*
 * Passes the stored region, taken as the region flow's first emission, to the view's selectRegion.
 * It is skipped when there is no MainView.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.flow.first

class RegionLabelClickAction(private val viewModel: Main2ViewModel) {
    suspend operator fun invoke() {
        val view = viewModel.view as MainView?
        if (view != null) {
            val region = viewModel.dataManager.getRegionFlow().first()
            view.selectRegion(region)
        }
    }
}
