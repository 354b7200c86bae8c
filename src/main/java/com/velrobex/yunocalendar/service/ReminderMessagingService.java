package com.velrobex.yunocalendar.service;

import androidx.annotation.NonNull;

import calendar.util.AppUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velrobex.yunocalendar.job.CheckReminderWorker;

/**
 * Receives the pushes of the reminder topic the main screen subscribes to
 * ("reminder-android-<UTC offset>"): each one runs the reminder check. A new device token is kept
 * under "fcmTokenKey", where the sign-in reads it.
 */
public class ReminderMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        CheckReminderWorker.enqueueFromFcm(getApplicationContext());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        AppUtils.putString(getApplicationContext(), "fcmTokenKey", token);
    }
}
