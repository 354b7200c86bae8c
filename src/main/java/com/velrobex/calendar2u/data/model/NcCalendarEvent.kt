package com.velrobex.calendar2u.data.model

/** An event of the device's calendar provider. */
data class NcCalendarEvent(
    val id: Long,
    val title: String,
    val startMillis: Long,
    val endMillis: Long,
    val allDay: Boolean,
    val color: Int,
)
