package app.settings;

import android.preference.Preference;

import com.velrobex.yunocalendar.eventbus.HomeScreenSettingsEvent;

import s.c.a.c;

/**
 * Unlike the other home-screen listeners, this one clears no shown string. It only sends the event
 * and always accepts the change.
 */
public class FeaturedExhibitionChangeListener implements Preference.OnPreferenceChangeListener {


    public FeaturedExhibitionChangeListener(HomeScreenSettingsFragment fragment){

    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        c bus = c.b();
        bus.g(new HomeScreenSettingsEvent("Home Screen Settings "+preference.getKey(),newValue.toString()));

        return true;
    }
}
