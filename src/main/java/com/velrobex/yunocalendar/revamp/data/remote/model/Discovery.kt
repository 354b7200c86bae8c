package com.velrobex.yunocalendar.revamp.data.remote.model

/** A discovery with its full text. */
data class Discovery(val id: Int, val title: String, val content: String, val category: Category)
