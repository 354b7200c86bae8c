/*
 * Callback that calls m on the held x_2 each time it is invoked.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.x_2

class RefreshLambda(
    val navBackStackEntry: x_2,
) : Function0<Unit> {
    override fun invoke() {
        navBackStackEntry.m()
    }
}
