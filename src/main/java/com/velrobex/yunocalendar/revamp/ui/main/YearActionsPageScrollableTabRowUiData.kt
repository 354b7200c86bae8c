/*
 * Holds a list of String-Int pairs and a selectedIndex for a scrollable tab row.
 */
package com.velrobex.yunocalendar.revamp.ui.main

data class YearActionsPageScrollableTabRowUiData(
    val pageList: List<Pair<String, Int>>,
    val selectedIndex: Int,
)
