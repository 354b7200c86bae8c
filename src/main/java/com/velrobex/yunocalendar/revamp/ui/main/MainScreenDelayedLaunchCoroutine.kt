package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.data.localdata.delay
import l0.w0_2

suspend fun mainScreenDelayedLaunch(state: w0_2) {
    // state.a() runs only after delay(200L) has returned.
    delay(200L)
    state.a()
}
