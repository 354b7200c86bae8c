/*
 * Answers the affirmative button of the reminder question: it passes a tag and a message to o_2.E,
 * then starts ReminderSettingsActivity from the main activity.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.DialogInterface;
import android.content.Intent;

import b.l.b.b.f.k.o_2;
import com.velrobex.yunocalendar.activity.ReminderSettingsActivity;

/**
 * "Yes" of the reminder question: the reminder settings open.
 */
public class ReminderYesListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ReminderYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        o_2.E(activity, "Reminder", "Set up reminders from the main screen");
        // The intent's context comes from MainActivity.getReminderContext, while the start goes
        // through the activity itself with no extra flags.
        activity.startActivity(new Intent(MainActivity.getReminderContext(activity), ReminderSettingsActivity.class));
    }
}
