package com.velrobex.yunocalendar.revamp.ui.main

/** Told which of the device's calendars was picked from the host's calendar list. */
fun interface MainCalendarListCallback {
    fun onCalendarSelected(position: Int)
}
