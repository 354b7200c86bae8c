/*
 * Does the same as LongWeekend2NavOptions: it sets b to true on the given options.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.a0_2

object LongWeekendNavOptions : (a0_2) -> Unit {
    override fun invoke(options: a0_2) {
        options.b = true
    }
}
