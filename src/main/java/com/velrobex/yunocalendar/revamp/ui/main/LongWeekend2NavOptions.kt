/*
 * Sets field b of the given a0_2 options to true and changes nothing else.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import y4.a0_2

object LongWeekend2NavOptions : (a0_2) -> Unit {
    override fun invoke(options: a0_2) {
        options.b = true
    }
}
