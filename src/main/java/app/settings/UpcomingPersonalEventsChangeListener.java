package app.settings;

import android.preference.Preference;

import app.dialog.DonateDialogFragment;

import com.velrobex.yunocalendar.eventbus.HomeScreenSettingsEvent;

import s.c.a.c;

/**
 * Turns a change to the upcoming personal events switch into a home-screen settings event; the
 * fragment argument is not stored.
 */
public class UpcomingPersonalEventsChangeListener implements Preference.OnPreferenceChangeListener {


    public UpcomingPersonalEventsChangeListener(HomeScreenSettingsFragment fragment){

    }

    /**
     * Clears DonateDialogFragment.dateStringShown first; returning true lets the preference store
     * the new value. A key "k" gives the event name "Home Screen Settings k".
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        DonateDialogFragment.dateStringShown = "";
        c bus = c.b();
        bus.g(new HomeScreenSettingsEvent("Home Screen Settings "+preference.getKey(),newValue.toString()));

        return true;
    }
}
