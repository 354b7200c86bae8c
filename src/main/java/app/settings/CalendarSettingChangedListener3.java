/*
 * Turns a preference change into a CalendarSettingsEvent on the default EventBus, with the key
 * prefixed by "Calendar Settings " and the value stringified, then returns true; the constructor
 * ignores its fragment.
 */
package app.settings;

import android.preference.Preference;

import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import org.greenrobot.eventbus.EventBus;

public class CalendarSettingChangedListener3 implements Preference.OnPreferenceChangeListener{
    public CalendarSettingChangedListener3(CalendarUiFragment fragment) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  preference.getKey(), newValue.toString()));
        return true;
    }
}
