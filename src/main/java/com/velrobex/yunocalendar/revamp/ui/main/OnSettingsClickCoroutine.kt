/*
 * Calls LocalDataUtils.pause with 200L, then resets the view model's settingsFlag to false.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.data.localdata.LocalDataUtils

suspend fun onSettingsClickCoroutine(viewModel: Main2ViewModel) {
    LocalDataUtils.pause(200L)
    viewModel.settingsFlag.value = false
}
