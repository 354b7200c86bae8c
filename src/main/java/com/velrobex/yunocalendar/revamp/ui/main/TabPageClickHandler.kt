package com.velrobex.yunocalendar.revamp.ui.main


object TabPageClickHandler : (yn.x0_2) -> Unit {
    /**
     * Tab clicks from BottomNavBar arrive here and are ignored.
     */
    override fun invoke(p1: yn.x0_2) {
    }
}
