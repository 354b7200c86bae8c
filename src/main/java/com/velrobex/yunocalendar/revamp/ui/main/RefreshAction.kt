/*
 * No-argument action that forwards each call to the stored navigator's m().
 */
package com.velrobex.yunocalendar.revamp.ui.main

class RefreshAction(
    private val navigator: y4.x_2
) : () -> Unit  {

    override fun invoke() {
        navigator.m()
    }
}
