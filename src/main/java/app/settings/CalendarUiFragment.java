/*
 * Builds the calendar display settings screen from the calendar_ui_preference XML with the
 * framework preference classes. onCreate sets the personal events icon switch from
 * CalendarSettings and shows the chosen entry of two list preferences as their summaries. It then
 * gives each setting a listener built with this fragment, and finally removes several entries from
 * their categories. Between onStart and onStop the fragment is registered on the default EventBus.
 * There, one event turns the personal events icon setting on and broadcasts it, and another turns
 * it off and unchecks the switch.
 */
package app.settings;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import com.velrobex.yunocalendar.eventbus.ShowCalendarEvents;
import com.velrobex.yunocalendar.eventbus.UncheckShowPersonalEventsIconPreferenceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.calendar.core.settings.CalendarSettings;

public class CalendarUiFragment extends PreferenceFragment {
    /**
     * Kept as a field because both event handlers use it after onCreate: one reads its key for the
     * broadcast, and the other unchecks it.
     */
    public SwitchPreference personalEventsIconPreference;
    public ListPreference layoutOrientationPreference;
    public ListPreference firstDayOfWeekPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because every findPreference below searches the tree this inflates. A
        // key missing from that XML gives null and a NullPointerException at its first use.
        this.addPreferencesFromResource(R.xml.calendar_ui_preference);

        //initialise preference items
        personalEventsIconPreference = (SwitchPreference) this.getPreferenceScreen()
                .findPreference(this.getString(R.string.key_pref_calendar_show_personal_events_icon));

        // The switch is set from CalendarSettings on each creation, so whatever CalendarSettings
        // reports replaces the state the switch was last left in.
        boolean showPersonalEventsIcon = CalendarSettings.isPersonalEventsIconEnabled(getActivity());
        personalEventsIconPreference.setChecked(showPersonalEventsIcon);

        // This is a click listener, not a change listener, so toggling is handled by
        // CalendarPermissionClickListener with access to this fragment.
        personalEventsIconPreference.setOnPreferenceClickListener(new CalendarPermissionClickListener(this));

        //initialise list preference views
        layoutOrientationPreference = (ListPreference) this.findPreference(this.getString(R.string.key_pref_calendar_layout_orientation));
        firstDayOfWeekPreference = (ListPreference) this.findPreference(this.getString(R.string.key_pref_calendar_first_day_of_week));

        // List values are stored as one-based numeric strings: a value of "2" parses to 2 and
        // picks entries[1], the second label. A value of "0" or one past the entry count throws
        // ArrayIndexOutOfBoundsException. A null value, with no default set, makes parseInt throw
        // NumberFormatException.
        CharSequence selectedLayoutOrientation = layoutOrientationPreference.getEntries()[Integer.parseInt(layoutOrientationPreference.getValue())-1];
        layoutOrientationPreference.setSummary(selectedLayoutOrientation);

        // Uses the same one-based lookup as the orientation summary above, so "1" shows the first
        // label.
        CharSequence selectedFirstDayOfWeek = firstDayOfWeekPreference.getEntries()[Integer.parseInt(firstDayOfWeekPreference.getValue())-1];
        firstDayOfWeekPreference.setSummary(selectedFirstDayOfWeek);

        // Listeners are attached before the removals at the end. Once an entry is taken out of its
        // group, findPreference no longer finds it, and calling a setter on the null result would
        // throw.
        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_current_month_on_start))
                .setOnPreferenceChangeListener(new CalendarSettingChangedListener(this));
        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_first_day_of_week))
                .setOnPreferenceChangeListener(new ListPreferenceChangeListener(this));
        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_layout_orientation))
                .setOnPreferenceChangeListener(new ResetListPreferenceChangeListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_tongsheng_in_calendar_cell_dialog))
                .setOnPreferenceChangeListener(new CalendarSettingChangedListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_festival_image))
                .setOnPreferenceChangeListener(new ResetDisplayCacheListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_chinese_lunar_dates))
                .setOnPreferenceChangeListener(new CalendarSettingChangedListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_korean_lunar_dates))
                .setOnPreferenceChangeListener(new CalendarSettingChangedListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_islamic_hijri_dates))
                .setOnPreferenceChangeListener(new CalendarSettingChangedListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_jawa_dates))
                .setOnPreferenceChangeListener(new CalendarSettingChangedListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_hindi_dates))
                .setOnPreferenceChangeListener(new CalendarSettingChangedListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_moon_phase))
                .setOnPreferenceChangeListener(new ResetDisplayCacheListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_show_horse_racing_icon))
                .setOnPreferenceChangeListener(new CalendarSettingChangedListener(this));

        this.getPreferenceScreen().findPreference(this.getString(R.string.key_pref_calendar_highlight_school_holidays))
                .setOnPreferenceChangeListener(new ResetSettingsCacheListener(this));

        //hide the following preferences
        ((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_other_category)))
                .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_show_current_month_on_start)));
        ((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_other_category)))
                .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_show_tongsheng_in_calendar_cell_dialog)));
        // After the two removals the other category may be empty. In that case it is removed from
        // the screen as well, so no header stands without entries.
        if (((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_other_category))).getPreferenceCount() ==0) {
            ((PreferenceScreen)this.findPreference(this.getString(R.string.key_pref_calendar_screen)))
                    .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_other_category)));
        }

        ((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_appearance_category)))
                .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_show_chinese_lunar_dates)));
        ((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_appearance_category)))
                .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_show_korean_lunar_dates)));
        ((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_appearance_category)))
                .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_show_islamic_hijri_dates)));
        ((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_appearance_category)))
                .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_show_jawa_dates)));
        ((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_appearance_category)))
                .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_show_hindi_dates)));
        ((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_appearance_category)))
                .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_show_horse_racing_icon)));
        ((PreferenceCategory)this.findPreference(this.getString(R.string.key_pref_calendar_appearance_category)))
                .removePreference(this.findPreference(this.getString(R.string.key_pref_calendar_highlight_school_holidays)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // a repeated onStart harmless. Registration lasts only until onStop, so events posted
        // while stopped never reach this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Stores the icon setting as enabled, then posts a CalendarSettingsEvent whose name is the
     * "Calendar Settings " prefix plus the switch key, with value "true". This is the same shape
     * the change listeners post. The switch itself is not checked here.
     */
    @Subscribe
    public void onEvent(ShowCalendarEvents event) {
        //enable the personal events icon in calendar
        CalendarSettings.setPersonalEventsIconEnabled(this.getActivity(), true);

        //broadcast the changed calendar setting
        EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " + this.personalEventsIconPreference.getKey(),"true"));
    }

    /**
     * Turns the icon setting off in CalendarSettings first, then unchecks the switch so the screen
     * matches.
     */
    @Subscribe
    public void onEvent(UncheckShowPersonalEventsIconPreferenceEvent event) {
        //disable the personal events icon in calendar
        CalendarSettings.setPersonalEventsIconEnabled(this.getActivity(), false);

        // setChecked stores the new state without calling the preference's change listener, so
        // unchecking here posts no CalendarSettingsEvent.
        this.personalEventsIconPreference.setChecked(false);
    }
}
