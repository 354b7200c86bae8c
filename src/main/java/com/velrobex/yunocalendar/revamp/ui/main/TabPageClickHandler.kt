/*
 * Stateless singleton passed to the bottom navigation bar as its tab click callback.
 */
package com.velrobex.yunocalendar.revamp.ui.main


object TabPageClickHandler : (TabDestination) -> Unit {
    override fun invoke(p1: TabDestination) {
    }
}
