/*
 * Shows progress, then runs the view model's API logout in viewModelScope. That scope cancels the
 * call if the view model is cleared.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.main.MainView
import kotlinx.coroutines.launch

internal class LoadingLaunchAction(private val viewModel: SettingsComposeViewModel) : () -> Unit {
    override fun invoke() {
        (viewModel.view as MainView?)?.showProgress()
        viewModel.viewModelScope.launch {
            viewModel.logoutUserViaApi()
        }
    }
}
