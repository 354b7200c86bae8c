/*
 * Composable wrapper that draws the bottom navigation bar for the given tabs and sends tab clicks
 * to TabPageClickHandler.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class AdBannerContent(private val showAds: Boolean, val navigator: NavHostController, private val tabs: List<MainNavTab>) {
    @Composable
    operator fun invoke() {
            // When showAds is true, nothing is emitted.
            if(!showAds) {
                BottomNavBar(navigator, tabs, TabPageClickHandler)
            }
    }
}
