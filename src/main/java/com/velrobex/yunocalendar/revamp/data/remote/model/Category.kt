package com.velrobex.yunocalendar.revamp.data.remote.model

/** A discovery category and its subcategories. */
data class Category(val id: Int, val name: String, val subcategories: List<Category> = emptyList())
