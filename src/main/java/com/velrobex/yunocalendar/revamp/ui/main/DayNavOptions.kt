package com.velrobex.yunocalendar.revamp.ui.main

import y4.a0_2

/**
 * Stateless object reused for every single-month navigation in MainScreenActionHandler.
 */
object DayNavOptions : (a0_2) -> Unit {
    override fun invoke(options: a0_2) {
        options.b = true
    }
}
