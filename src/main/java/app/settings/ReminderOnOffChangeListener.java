package app.settings;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.eventbus.ReminderSettingsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends every reminder on/off change as an event named "Reminder Settings " plus the preference key.
 */
public class ReminderOnOffChangeListener implements Preference.OnPreferenceChangeListener{

    public ReminderOnOffChangeListener(ReminderSettingsFragment fragment){
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The new value travels as text and the change is always accepted.
        EventBus bus = EventBus.getDefault();
        bus.post(new ReminderSettingsEvent("Reminder Settings "+preference.getKey(),newValue.toString()));
        return true;
    }
}
