package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.w0_2
import l0.x0_2

internal class MainOpenStateLauncher(
    private val state: w0_2,
    private val viewModel: Main2ViewModel,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Only the Open case calls state.a() in the given scope; every other state asks the view
        // to exit instead.
        if (state.a.b() == x0_2.Open) {
            scope.launch {
                state.a()
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.view?.userExit()
            }
        }
    }
}
