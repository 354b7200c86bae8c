/*
 * Suspending wrapper around DrawerState.open(); it must run inside a coroutine, as OpenSheetAction
 * launches it.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState

class SheetOpenCoroutine(
    private val stateHolder: DrawerState,
) {

    suspend operator fun invoke() {
        stateHolder.open()
    }
}
