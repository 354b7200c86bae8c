/*
 * Identity function on Int; for example, 7 maps to 7.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

object IntIdentityMapper : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return value
    }
}
