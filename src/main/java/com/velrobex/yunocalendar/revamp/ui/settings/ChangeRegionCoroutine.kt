package com.velrobex.yunocalendar.revamp.ui.settings

import com.velrobex.yunocalendar.revamp.ui.main.MainView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Open the region selection flow with the current region.
 */
internal suspend fun SettingsComposeViewModel.onChangeRegionClicked() {
    val alwaysUseLatestRegionData = dataManager.getRegion()
    // The region is read on the caller's dispatcher, and only the view call switches to Main.
    withContext(Dispatchers.Main) {
        (view as? MainView)?.selectRegion(alwaysUseLatestRegionData)
    }
}
