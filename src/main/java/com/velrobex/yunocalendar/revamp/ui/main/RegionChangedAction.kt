/*
 * Persists the chosen region through the data manager, suspending until setRegion returns.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.Region

class RegionChangedAction(private val viewModel: Main2ViewModel, private val region: Region) {
    suspend operator fun invoke() {
        viewModel.dataManager.setRegion(region)
    }
}
