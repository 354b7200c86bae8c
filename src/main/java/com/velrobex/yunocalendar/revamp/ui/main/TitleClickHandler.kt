package com.velrobex.yunocalendar.revamp.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The top bar's region label: asks the view to pick a region, starting from the current one. */
class TitleClickHandler(
    private val viewModel: Main2ViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            RegionLabelClickAction(viewModel)()
        }
    }
}
