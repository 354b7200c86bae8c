package app.settings;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.eventbus.ReminderSettingsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends every holiday-reminder change as an event named "Reminder Settings " plus the preference key.
 */
public class ReminderHolidaysChangeListener implements Preference.OnPreferenceChangeListener{

    public ReminderHolidaysChangeListener(ReminderSettingsFragment fragment){
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The new value travels as text and the change is always accepted.
        EventBus bus = EventBus.getDefault();
        bus.post(new ReminderSettingsEvent("Reminder Settings "+preference.getKey(),newValue.toString()));
        return true;
    }
}
