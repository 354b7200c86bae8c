package app.settings;

import android.preference.Preference;

import app.core.calendar.config.HomeSettings;

import com.velrobex.yunocalendar.eventbus.HomeScreenSettingsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns a change to the upcoming personal events switch into a home-screen settings event; the
 * fragment argument is not stored.
 */
public class UpcomingPersonalEventsChangeListener implements Preference.OnPreferenceChangeListener {


    public UpcomingPersonalEventsChangeListener(HomeScreenSettingsFragment fragment){

    }

    /**
     * Clears HomeSettings.showUpcomingPersonalEvents first; returning true lets the preference store
     * the new value. A key "k" gives the event name "Home Screen Settings k".
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        HomeSettings.showUpcomingPersonalEvents = "";
        EventBus bus = EventBus.getDefault();
        bus.post(new HomeScreenSettingsEvent("Home Screen Settings "+preference.getKey(),newValue.toString()));

        return true;
    }
}
