package com.velrobex.yunocalendar.revamp.data.local.prefs.model

/**
 * The reminder settings: reminders on or off, and the hour of the day they are sent.
 */
data class ReminderSettingsPreferences(
    val reminderEnabled: Boolean,
    val reminderTime: Int,
)
