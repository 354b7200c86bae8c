package app.settings;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.eventbus.ReminderSettingsEvent;

import s.c.a.c;

/**
 * Sends every reminder on/off change as an event named "Reminder Settings " plus preference.m.
 */
public class ReminderOnOffChangeListener implements Preference.c{

    public ReminderOnOffChangeListener(ReminderSettingsFragment fragment){
    }

    @Override
    public boolean a(Preference preference, Object newValue) {
        // The new value travels as text and the change is always accepted.
        c bus = c.b();
        bus.g(new ReminderSettingsEvent("Reminder Settings "+preference.m,newValue.toString()));
        return true;
    }
}
