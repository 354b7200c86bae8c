/*
 * Opens the reminder settings screen on click. It resolves the hosting SettingsActivity from the
 * stored fragment, hands it to o_2.E with a pair of labels, and starts ReminderSettingsActivity
 * with an intent built from the activity's context field.
 */
package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import b.l.b.b.f.k.o_2;

import com.velrobex.yunocalendar.activity.ReminderSettingsActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

public class ReminderSettingsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public ReminderSettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Needs a SettingsActivity host or the cast throws. Returning true afterwards tells the
        // preference that the click was handled.
        SettingsActivity activity = (SettingsActivity) fragment.getActivity();
        o_2.E(activity, "Settings", "Reminder Settings");
        Intent reminderSettingsIntent = new Intent(activity.context,ReminderSettingsActivity.class);
        activity.startActivity(reminderSettingsIntent);
        return true;
    }
}
