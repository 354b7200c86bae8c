package com.velrobex.yunocalendar.revamp.ui.main

import bottomnav.BottomNavItem
import o0.i_2

class MainScreenBottomBarContent(
    private val state: BottomNavItem
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changedWrapper: Int) {
        // Skips only when the masked change bits equal exactly 2 and the composer allows skipping;
        // otherwise the icon is drawn again.
        if ((changedWrapper and 11) == 2 && composer.j()) {
            composer.E()
        } else {
            l0.e1_2.b(
                state.icon,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }
}
