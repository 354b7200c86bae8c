/*
 * Closes the drawer and suspends until DrawerState.close finishes its animation.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState

class RefreshCoroutine(
    private val drawerState: DrawerState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        drawerState.close()
    }
}
