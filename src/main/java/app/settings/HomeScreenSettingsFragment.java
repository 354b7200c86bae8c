/*
 * Builds the home-screen settings page from the home_screen_preference XML on the framework
 * preference API. It looks up three switches by their string-resource keys, takes the
 * featured-exhibition switch off the screen, and gives each switch its own change listener. Each
 * listener posts a HomeScreenSettingsEvent on the default EventBus, and two of them also clear a
 * HomeSettings field.
 */
package app.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import com.velrobex.irelandcalendar.R;

public class HomeScreenSettingsFragment extends PreferenceFragment {

    public SwitchPreference upcomingPersonalEventsPref;
    public SwitchPreference upcomingFestivalsPref;
    public SwitchPreference featuredExhibitionPref;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: findPreference finds nothing until the XML has been added.
        this.addPreferencesFromResource(R.xml.home_screen_preference);

        // These casts throw ClassCastException if the XML declares a key with another preference
        // type.
        upcomingPersonalEventsPref = (SwitchPreference) this.findPreference(this.getString(R.string.key_pref_home_screen_show_upcoming_personal_events));
        upcomingFestivalsPref = (SwitchPreference) this.findPreference(this.getString(R.string.key_pref_home_screen_show_upcoming_festivals));
        featuredExhibitionPref = (SwitchPreference) this.findPreference(this.getString(R.string.key_pref_home_screen_show_featured_exhibition));

        // The field still holds the removed switch, so the listener below is attached to a
        // preference that is no longer displayed.
        getPreferenceScreen().removePreference(featuredExhibitionPref);

        upcomingPersonalEventsPref.setOnPreferenceChangeListener(new UpcomingPersonalEventsChangeListener(HomeScreenSettingsFragment.this));
        upcomingFestivalsPref.setOnPreferenceChangeListener(new UpcomingFestivalsChangeListener(HomeScreenSettingsFragment.this));
        featuredExhibitionPref.setOnPreferenceChangeListener(new FeaturedExhibitionChangeListener(HomeScreenSettingsFragment.this));

    }
}
