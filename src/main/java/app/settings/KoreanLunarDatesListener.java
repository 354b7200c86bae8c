/*
 * Turns a preference change into a CalendarSettingsEvent on the default EventBus: key "k" with
 * value true posts name "Calendar Settings k" and value "true". Returning true lets the preference
 * keep the new value, and the constructor stores nothing.
 */
package app.settings;

import android.preference.Preference;

import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;

import org.greenrobot.eventbus.EventBus;

public class KoreanLunarDatesListener implements Preference.OnPreferenceChangeListener {
    public KoreanLunarDatesListener(CalendarUiFragment calendarUiFragment) {}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        //broadcast the changed calendar setting
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " + preference.getKey(),newValue.toString()));
        return true;
    }
}
