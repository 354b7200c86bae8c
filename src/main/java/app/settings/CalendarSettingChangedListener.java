/*
 * Forwards every change of its preference as a CalendarSettingsEvent on the default EventBus,
 * keyed "Calendar Settings " plus the preference key, and returns true so the value is kept; the
 * fragment argument is ignored.
 */
package app.settings;

import android.preference.Preference;

import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import org.greenrobot.eventbus.EventBus;

public class CalendarSettingChangedListener implements Preference.OnPreferenceChangeListener{
    public CalendarSettingChangedListener(CalendarUiFragment fragment) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  preference.getKey(), newValue.toString()));
        return true;
    }
}
