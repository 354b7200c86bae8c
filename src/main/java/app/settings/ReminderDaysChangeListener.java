package app.settings;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.eventbus.ReminderSettingsEvent;

import java.util.HashSet;

import s.c.a.c;

/**
 * Refreshes the day summary, then sends the selection as an event.
 */
public class ReminderDaysChangeListener implements Preference.c {

    public final ReminderSettingsFragment fragment;

    public ReminderDaysChangeListener(ReminderSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean a(Preference preference, Object newValue) {
        // newValue is cast unchecked to HashSet<String>; any other Set type throws
        // ClassCastException. The summary updates before the event goes out.
        ReminderSettingsFragment.summarizeDays(fragment, (HashSet<String>) newValue);
        c bus = c.b();
        bus.g(new ReminderSettingsEvent("Reminder Settings " + preference.m,newValue.toString()));
        return true;
    }
}
