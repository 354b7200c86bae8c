/*
 * Opens ReminderSettingsFragment full screen under a titled action bar with an up arrow. Unlike
 * the other settings hosts, it uses the support fragment manager.
 */
package com.velrobex.yunocalendar.activity;

import android.os.Bundle;

import app.settings.ReminderSettingsFragment;
import app.ui.base.SimpleActivity;

import com.velrobex.irelandcalendar.R;

/**
 * Hosts the reminder settings (ReminderSettingsFragment), opened from the settings screen.
 */
public class ReminderSettingsActivity extends SimpleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.reminder_settings_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on a fresh start. After a re-creation the manager restores
        // the existing fragment, and replacing it would drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ReminderSettingsFragment()).commit();
        }
    }
}
