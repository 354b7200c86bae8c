/*
 * On any change of its preference, blanks CalendarSettings.settingsCacheKey and then posts a
 * CalendarSettingsEvent keyed "Calendar Settings " plus the preference key, returning true so the
 * value is stored.
 */
package app.settings;

import android.preference.Preference;

import app.calendar.core.settings.CalendarSettings;
import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import org.greenrobot.eventbus.EventBus;

public class ResetSettingsCacheListener implements Preference.OnPreferenceChangeListener{
    public ResetSettingsCacheListener(CalendarUiFragment fragment) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        CalendarSettings.settingsCacheKey = "";
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  preference.getKey(), newValue.toString()));
        return true;
    }
}
