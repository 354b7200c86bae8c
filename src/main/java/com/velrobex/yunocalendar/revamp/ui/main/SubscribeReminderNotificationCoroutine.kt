/*
 * Reads only the first emitted reminder settings, not later changes, and subscribes the reminder
 * topic for that reminder time with the app context.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import app.reminder.ReminderTopicSubscriber
import kotlinx.coroutines.flow.first

suspend fun Main2ViewModel.subscribeReminderNotification() {
    val context = dataManager.getAppContext()
    val reminderSettings: ReminderSettingsPreferences = dataManager.getReminderSettingsFlow().first()
    ReminderTopicSubscriber.subscribeReminderTopic(reminderSettings.reminderTime, context)
}
