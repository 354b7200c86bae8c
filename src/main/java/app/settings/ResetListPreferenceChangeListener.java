/*
 * Mirrors the chosen layout orientation into the list preference's summary, blanks the layout
 * cache key, and posts the change on the default EventBus.
 */
package app.settings;

import android.preference.Preference;

import app.calendar.core.settings.CalendarSettings;
import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import org.greenrobot.eventbus.EventBus;

public class ResetListPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final CalendarUiFragment fragment;

    public ResetListPreferenceChangeListener(CalendarUiFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The value is a 1-based index string, so "1" shows entries[0]; "0" or non-numeric input
        // throws.
        CharSequence entry = fragment.layoutOrientationPreference.getEntries()[Integer.parseInt(newValue.toString())-1];
        fragment.layoutOrientationPreference.setSummary(entry);

        CalendarSettings.layoutCacheKey = "";
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  preference.getKey(), newValue.toString()));
        return true;
    }
}
