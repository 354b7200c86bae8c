package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.delay

suspend fun mainScreenDelayedLaunch(state: DrawerState) {
    // state.close() runs only after delay(200L) has returned.
    delay(200L)
    state.close()
}
