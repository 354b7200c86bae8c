/*
 * Each invocation starts a fresh coroutine running launchMain and returns at once, so callers
 * never wait for it to finish.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launches [Main2ViewModel.launchMain] in the view model's scope.
 */
internal class LaunchMainCoroutineAction(
    private val viewModel: Main2ViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.launchMain()
        }
    }

}
