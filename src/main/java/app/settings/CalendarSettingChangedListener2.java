/*
 * Posts each change of its preference to the default EventBus as a CalendarSettingsEvent keyed
 * "Calendar Settings " plus the key, with newValue as text, and accepts the value; the fragment is
 * unused.
 */
package app.settings;

import android.preference.Preference;

import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import org.greenrobot.eventbus.EventBus;

public class CalendarSettingChangedListener2 implements Preference.OnPreferenceChangeListener{
    public CalendarSettingChangedListener2(CalendarUiFragment fragment) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  preference.getKey(), newValue.toString()));
        return true;
    }
}
