/*
 * An (Int) -> Int function that returns its argument unchanged.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

object IntCopyMapper : (Int) -> Int{
    override fun invoke(value: Int): Int {
        return value
    }

}
