/*
 * Wraps a navigation controller so each invocation calls its m.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.x_2

class BackStackPopLambda(
    private val navController: x_2
) {
    operator fun invoke() {
        navController.m()
    }
}
