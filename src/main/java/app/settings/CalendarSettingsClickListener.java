/*
 * Opens the calendar settings screen when its entry is clicked. The hosting SettingsActivity is
 * taken from the fragment, passed to o_2.E with two labels, and then used to start
 * CalendarSettingsActivity from its context field.
 */
package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import b.l.b.b.f.k.o_2;

import com.velrobex.yunocalendar.activity.CalendarSettingsActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

public class CalendarSettingsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public CalendarSettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The cast requires a SettingsActivity host. The host is looked up on each click rather
        // than held from construction.
        SettingsActivity activity = (SettingsActivity)fragment.getActivity();
        o_2.E(activity, "Settings", "Calendar Settings");

        Intent calendarSettingsIntent = new Intent(activity.context,CalendarSettingsActivity.class);
        activity.startActivity(calendarSettingsIntent);
        return true;
    }
}
