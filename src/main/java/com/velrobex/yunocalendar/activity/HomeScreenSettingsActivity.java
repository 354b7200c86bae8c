/*
 * Opens HomeScreenSettingsFragment full screen under a titled action bar with an up arrow, using
 * the framework fragment manager.
 */
package com.velrobex.yunocalendar.activity;

import android.os.Bundle;

import app.settings.HomeScreenSettingsFragment;
import app.ui.base.SimpleActivity;

import com.velrobex.irelandcalendar.R;

/**
 * Hosts the home screen settings (HomeScreenSettingsFragment), opened from the settings screen.
 */
public class HomeScreenSettingsActivity extends SimpleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.home_screen_settings_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on a fresh start. After a re-creation the manager restores
        // the existing fragment, and replacing it would drop its state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new HomeScreenSettingsFragment()).commit();
        }
    }
}
