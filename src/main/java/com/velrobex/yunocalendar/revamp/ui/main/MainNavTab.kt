package com.velrobex.yunocalendar.revamp.ui.main

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector
import com.velrobex.irelandcalendar.R

/** The main screen's tabs: each tab's destination, and the icon and label its item shows. */
enum class MainNavTab(val destination: TabDestination, val icon: ImageVector, @StringRes val label: Int) {
    /** The home tab. */
    HOME(TabDestination("home"), Icons.Filled.Home, R.string.tab_home),
    YEARS(TabDestination("years"), Icons.Filled.DateRange, R.string.years),
    SCHEDULES(TabDestination("schedules"), Icons.Filled.List, R.string.nav_tab_schedules),
    DISCOVER(TabDestination("discover"), Icons.Filled.Star, R.string.nav_tab_discover),
}
