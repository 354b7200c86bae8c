/*
 * Broadcasts changes of its preference as a CalendarSettingsEvent on the default EventBus, using
 * "Calendar Settings " plus the key and the stringified value, then returns true; the constructor
 * keeps no fragment.
 */
package app.settings;

import android.preference.Preference;

import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import org.greenrobot.eventbus.EventBus;

public class CalendarSettingChangedListener5 implements Preference.OnPreferenceChangeListener{
    public CalendarSettingChangedListener5(CalendarUiFragment fragment) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  preference.getKey(), newValue.toString()));
        return true;
    }
}
