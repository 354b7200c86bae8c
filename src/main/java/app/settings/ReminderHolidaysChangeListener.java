package app.settings;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.eventbus.ReminderSettingsEvent;

import s.c.a.c;

/**
 * Sends every holiday-reminder change as an event named "Reminder Settings " plus preference.m.
 */
public class ReminderHolidaysChangeListener implements Preference.c{

    public ReminderHolidaysChangeListener(ReminderSettingsFragment fragment){
    }
    @Override
    public boolean a(Preference preference, Object newValue) {
        // The new value travels as text and the change is always accepted.
        c bus = c.b();
        bus.g(new ReminderSettingsEvent("Reminder Settings "+preference.m,newValue.toString()));
        return true;
    }
}
