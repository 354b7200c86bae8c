package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.DialogInterface;

import b.l.b.b.f.k.o_2;

/**
 * "Not now" of the reminder question: the question is already marked as asked, so it only closes.
 */
public class ReminderNoListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ReminderNoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        o_2.E(activity, "Reminder", "Declined reminders on the main screen");
        dialog.dismiss();
    }
}
