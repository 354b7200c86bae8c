package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The top bar's menu icon: opens the drawer in the given scope. */
class OpenDrawerAction(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            drawerState.open()
        }
    }
}
