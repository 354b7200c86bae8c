package com.velrobex.yunocalendar.revamp.data.remote.model

/** A discovery shown in the featured row. */
data class FeaturedDiscovery(val id: Int, val title: String, val imageUrl: String)
