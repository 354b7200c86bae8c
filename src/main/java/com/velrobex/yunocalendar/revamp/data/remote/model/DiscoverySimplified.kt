package com.velrobex.yunocalendar.revamp.data.remote.model

/**
 * A discovery as listed: its id, title and category, and its start date as text (yyyy-MM-dd, which
 * sorts by time; DiscoveryStartDateComparator), null when it has none.
 */
data class DiscoverySimplified(val id: Int, val title: String, val category: Category, val startDate: String? = null)
