/*
 * Opens the drawer on request. When the drawer is closed and shouldOpen is true, it launches
 * SheetOpenCoroutine in the given scope and then clears viewModel.openDrawerRequested without
 * waiting for the drawer to finish opening. Otherwise it does nothing and leaves the flag as it
 * is.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OpenSheetAction(
    private val stateHolder: DrawerState,
    private val scope: CoroutineScope,
    private val viewModel: Main2ViewModel,
    private val shouldOpen: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (stateHolder.isClosed && shouldOpen.value) {
            scope.launch {
                SheetOpenCoroutine(stateHolder = stateHolder)()
            }
            viewModel.openDrawerRequested.update { false }
        }
    }
}
