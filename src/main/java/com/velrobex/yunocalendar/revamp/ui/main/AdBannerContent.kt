package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import tabs.Tab

class AdBannerContent(private val showAds: Boolean, val navigator: NavHostController, private val tabs: List<Tab>) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) != 2 || !p1.skipping) {
            // The bottom navigation bar only appears when ads are not shown.
            if(!showAds) {
                BottomNavBar(navigator, tabs, TabPageClickHandler, p1, 456)
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
