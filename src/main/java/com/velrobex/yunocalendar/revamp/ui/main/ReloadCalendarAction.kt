/*
 * When invoked, calls m() on the held x_2 navigator.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.x_2

class ReloadCalendarAction(
    private val navigator: x_2
) : Function0<Unit> {
    override fun invoke() {
        navigator.m()
    }
}
