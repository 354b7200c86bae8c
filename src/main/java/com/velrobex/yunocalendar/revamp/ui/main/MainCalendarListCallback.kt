package com.velrobex.yunocalendar.revamp.ui.main

/** Told of the device calendar picked from the host's calendar list (MainView.showCalendarList). */
interface MainCalendarListCallback
