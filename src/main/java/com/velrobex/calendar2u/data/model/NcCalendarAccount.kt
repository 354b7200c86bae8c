package com.velrobex.calendar2u.data.model

/** A calendar account of the device's calendar provider. */
data class NcCalendarAccount(
    val id: Long,
    val name: String,
    val type: String,
    val color: Int,
    val selected: Boolean = true,
)
