package com.velrobex.yunocalendar.revamp.ui.main

import kotlinx.coroutines.CoroutineScope
import l0.w0_2

class RefreshCoroutine(
    private val drawerState: w0_2
) {
    /**
     * The scope is not used. The only work is the suspending call below.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        drawerState.a()
    }
}
