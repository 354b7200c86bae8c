/*
 * Action that calls m() on the stored navigator each time it is invoked.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class RefreshYearsAction(
    private val navigator: y4.x_2
) : () -> Unit {

    override fun invoke() {
        navigator.m()
    }
}
