/*
 * Keeps the first-day-of-week list's summary in step with its value, resets the cached first day,
 * and broadcasts the change as a CalendarSettingsEvent.
 */
package app.settings;

import android.preference.Preference;

import app.calendar.core.settings.CalendarSettings;
import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import org.greenrobot.eventbus.EventBus;

public class ListPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final CalendarUiFragment fragment;

    public ListPreferenceChangeListener(CalendarUiFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is a 1-based index string: "3" picks entries[2], while "0" or a non-number
        // throws.
        CharSequence entry = fragment.firstDayOfWeekPreference.getEntries()[Integer.parseInt(newValue.toString())-1];
        fragment.firstDayOfWeekPreference.setSummary(entry);
        // The cache is set to -1 before the event is posted, so event handlers do not see the old
        // value.
        CalendarSettings.firstDayOfWeekCache = -1;
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  preference.getKey(), newValue.toString()));
        return true;
    }
}
