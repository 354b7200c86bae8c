package com.velrobex.yunocalendar.revamp.ui.main

import tabs.TabPage

object TabPageClickHandler : (TabPage) -> Unit {
    /**
     * Tab clicks from BottomNavBar arrive here and are ignored.
     */
    override fun invoke(p1: TabPage) {
    }
}
