package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MainOpenStateLauncher(
    private val state: DrawerState,
    private val viewModel: Main2ViewModel,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Only the Open case closes the drawer in the given scope; every other state asks the view
        // to exit instead.
        if (state.currentValue == DrawerValue.Open) {
            scope.launch {
                state.close()
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.view?.userExit()
            }
        }
    }
}
