/*
 * Negates an Int, so -3 maps to 3 and 0 stays 0.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

object IntNegationMapper : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return -value
    }
}
