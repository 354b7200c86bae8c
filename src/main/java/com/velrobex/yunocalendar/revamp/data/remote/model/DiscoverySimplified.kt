package com.velrobex.yunocalendar.revamp.data.remote.model

/** A discovery as listed: its id, title and category. */
data class DiscoverySimplified(val id: Int, val title: String, val category: Category)
