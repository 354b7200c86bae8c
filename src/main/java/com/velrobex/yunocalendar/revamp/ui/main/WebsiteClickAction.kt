package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The exit screen's Website button: shows the app's website page once; a second click is
 * ignored until OnWebsiteClickDelayCoroutine clears the flag.
 */
class WebsiteClickAction(
    private val viewModel: Main2ViewModel,
) : () -> Unit {
    override fun invoke() {
        if (!viewModel.isWebsiteClicked.value) {
            viewModel.isWebsiteClicked.value = true
            viewModel.view?.showAbout()
            viewModel.viewModelScope.launch {
                OnWebsiteClickDelayCoroutine(viewModel)(this)
            }
        }
    }
}
