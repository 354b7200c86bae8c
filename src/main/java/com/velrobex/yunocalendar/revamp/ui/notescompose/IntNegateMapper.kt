/*
 * Returns -value: 5 gives -5, and Int.MIN_VALUE overflows back to itself.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

object IntNegateMapper : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return -value
    }
}
