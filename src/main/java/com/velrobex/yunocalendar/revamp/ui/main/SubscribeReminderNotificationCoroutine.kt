package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import app.reminder.ReminderTopicSubscriber

suspend fun Main2ViewModel.subscribeReminderNotification() {
    val context = dataManager.appContext
    val reminderSettings: ReminderSettingsPreferences = dataManager.clearSession()
    // Subscription uses the reminder time from the settings returned just above, together with the
    // app context.
    ReminderTopicSubscriber.subscribeReminderTopic(reminderSettings.getReminderTime(), context)
}
