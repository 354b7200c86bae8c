package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The exit screen's Settings button: shows the settings once; a second click is ignored until
 * onSettingsClickCoroutine clears the flag.
 */
class SettingsClickAction(
    private val viewModel: Main2ViewModel,
) : () -> Unit {
    override fun invoke() {
        if (!viewModel.settingsFlag.value) {
            viewModel.settingsFlag.value = true
            viewModel.view?.showSettings()
            viewModel.viewModelScope.launch {
                onSettingsClickCoroutine(viewModel)
            }
        }
    }
}
