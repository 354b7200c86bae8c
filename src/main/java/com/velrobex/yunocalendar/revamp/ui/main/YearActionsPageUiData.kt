/*
 * Page data for year actions: the years, one action-item list per entry, and the current page
 * index.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.MainScreenActionItem

data class YearActionsPageUiData(
    val yearList: List<Int>,
    val itemsList: List<List<MainScreenActionItem>>,
    val currentPage: Int,
)
