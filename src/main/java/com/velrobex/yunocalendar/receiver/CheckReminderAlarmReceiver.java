package com.velrobex.yunocalendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrobex.yunocalendar.job.CheckReminderWorker;

/**
 * The exact alarm CheckReminderWorker arms for the next morning: it runs the reminder check again.
 */
public class CheckReminderAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CheckReminderWorker.enqueueFromAlarm(context);
    }
}
