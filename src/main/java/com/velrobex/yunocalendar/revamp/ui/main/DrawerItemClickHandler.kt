package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The drawer header's tap: closes the drawer and shows the account screen. */
class DrawerItemClickHandler(
    private val drawerState: DrawerState,
    private val viewModel: Main2ViewModel,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            drawerState.close()
        }
        viewModel.view?.showAccountScreen()
    }
}
