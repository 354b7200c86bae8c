package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The exit screen's Continue: back to the main screen. */
class ContinueClickAction(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.exitDialogVisible.value = false
    }
}

/** The exit screen's Settings: the settings screen, once per 200 ms (see onSettingsClickCoroutine). */
class SettingsClickAction(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.settingsFlag.value) return
        viewModel.settingsFlag.value = true
        viewModel.view?.showSettings()
        viewModel.viewModelScope.launch { onSettingsClickCoroutine(viewModel) }
    }
}

/** The exit screen's Website: the app's website, once per 200 ms (see OnWebsiteClickDelayCoroutine). */
class WebsiteClickAction(private val viewModel: Main2ViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.isWebsiteClicked.value) return
        viewModel.isWebsiteClicked.value = true
        viewModel.view?.showHelp()
        viewModel.viewModelScope.launch { OnWebsiteClickDelayCoroutine(viewModel)(this) }
    }
}
