/*
 * Handles a change to the upcoming-festivals switch. It clears the static
 * HomeSettings.showUpcomingFestivals and posts a HomeScreenSettingsEvent on the default EventBus,
 * on the framework preference API used by HomeScreenSettingsFragment.
 */
package app.settings;

import android.preference.Preference;

import app.core.calendar.config.HomeSettings;

import com.velrobex.yunocalendar.eventbus.HomeScreenSettingsEvent;

import org.greenrobot.eventbus.EventBus;

public class UpcomingFestivalsChangeListener implements Preference.OnPreferenceChangeListener {


    /**
     * The fragment argument is ignored, so this listener keeps no reference to it.
     */
    public UpcomingFestivalsChangeListener(HomeScreenSettingsFragment fragment){

    }

    /**
     * Clears HomeSettings.showUpcomingFestivals first; returning true lets the preference
     * store the new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        HomeSettings.showUpcomingFestivals = "";
        EventBus bus = EventBus.getDefault();
        // A key "k" switched off gives the name "Home Screen Settings k" and value "false".
        bus.post(new HomeScreenSettingsEvent("Home Screen Settings "+preference.getKey(),newValue.toString()));

        return true;
    }
}
