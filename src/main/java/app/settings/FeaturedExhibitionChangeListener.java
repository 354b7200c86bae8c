/*
 * Turns a change to the featured-exhibition switch into a HomeScreenSettingsEvent on the default
 * EventBus. It is built on the framework preference API.
 */
package app.settings;

import android.preference.Preference;

import com.velrobex.yunocalendar.eventbus.HomeScreenSettingsEvent;

import org.greenrobot.eventbus.EventBus;

public class FeaturedExhibitionChangeListener implements Preference.OnPreferenceChangeListener {


    public FeaturedExhibitionChangeListener(HomeScreenSettingsFragment fragment){

    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        EventBus bus = EventBus.getDefault();
        // A switch key "k" set to on yields the name "Home Screen Settings k" and value "true".
        bus.post(new HomeScreenSettingsEvent("Home Screen Settings "+preference.getKey(),newValue.toString()));

        return true;
    }
}
