/*
 * Handles a change to the reminder-days selection. It first rewrites the preference summary
 * through ReminderSettingsFragment.summarizeDays, then posts a ReminderSettingsEvent naming the
 * key on the default EventBus.
 */
package app.settings;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.eventbus.ReminderSettingsEvent;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class ReminderDaysChangeListener implements Preference.OnPreferenceChangeListener {

    public final ReminderSettingsFragment fragment;

    public ReminderDaysChangeListener(ReminderSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast needs newValue to be a HashSet of numeric strings, and summarizeDays uses each
        // value as an index into the entries without a range check.
        ReminderSettingsFragment.summarizeDays(fragment, (HashSet<String>) newValue);
        EventBus bus = EventBus.getDefault();
        bus.post(new ReminderSettingsEvent("Reminder Settings " + preference.getKey(),newValue.toString()));
        return true;
    }
}
