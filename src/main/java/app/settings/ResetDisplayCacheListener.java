/*
 * On any change of its preference, blanks CalendarSettings.displayCacheKey and posts the change as
 * a CalendarSettingsEvent keyed "Calendar Settings " plus the preference key; returning true keeps
 * the new value.
 */
package app.settings;

import android.preference.Preference;

import app.calendar.core.settings.CalendarSettings;
import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import org.greenrobot.eventbus.EventBus;

public class ResetDisplayCacheListener implements Preference.OnPreferenceChangeListener{
    public ResetDisplayCacheListener(CalendarUiFragment fragment) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        CalendarSettings.displayCacheKey = "";
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  preference.getKey(), newValue.toString()));
        return true;
    }
}
