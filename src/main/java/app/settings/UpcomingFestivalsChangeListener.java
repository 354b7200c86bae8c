package app.settings;

import android.preference.Preference;

import app.dialog.DonateDialogFragment;

import com.velrobex.yunocalendar.eventbus.HomeScreenSettingsEvent;

import s.c.a.c;

/**
 * Turns a change to the upcoming festivals switch into a home-screen settings event; the fragment
 * argument is not stored.
 */
public class UpcomingFestivalsChangeListener implements Preference.OnPreferenceChangeListener {


    public UpcomingFestivalsChangeListener(HomeScreenSettingsFragment fragment){

    }

    /**
     * Clears DonateDialogFragment.festivalStringShown first; returning true lets the preference
     * store the new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        DonateDialogFragment.festivalStringShown = "";
        c bus = c.b();
        bus.g(new HomeScreenSettingsEvent("Home Screen Settings "+preference.getKey(),newValue.toString()));

        return true;
    }
}
