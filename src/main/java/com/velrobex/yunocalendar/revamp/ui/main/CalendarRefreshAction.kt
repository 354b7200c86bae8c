/*
 * Adapts an x_2 into a () -> Unit that calls its m().
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.x_2

class CalendarRefreshAction(
    private val callback: x_2,
) : () -> Unit {
    override fun invoke() {
        callback.m()
    }
}
