package app.settings;

import android.os.Bundle;

import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Builds the screen from reminder_preference, fills the day summary and wires the on/off, days and
 * holidays listeners.
 */
public class ReminderSettingsFragment extends PreferenceFragmentCompat {


    public MultiSelectListPreference daysToRemindPref;
    public MultiSelectListPreference regionsPref;


    //sort the days in selected days preference, and display it in summary
    public static void summarizeDays(ReminderSettingsFragment fragment, HashSet<String> newDays){
        // Each day string must parse as an int inside U's bounds, or parseInt or the array access
        // throws. An empty set gives an empty summary.
        String summary = "";
        List<String> daysList = new ArrayList<>(newDays);
        // The sort is by numeric value, so {"2","10"} becomes ["2","10"] and the summary lists U[2]
        // before U[10].
        Collections.sort(daysList, (a, b) -> Integer.compare(Integer.parseInt(a), Integer.parseInt(b)));
        for(int i = 0; i < daysList.size(); i++){
            summary += ", " + fragment.daysToRemindPref.getEntries()[Integer.parseInt(daysList.get(i))];
        }
        if(summary.contains(",")){
            //substring from index 2 to get rid of , and space
            summary = summary.substring(2, summary.length());
        }
        fragment.daysToRemindPref.setSummary(summary);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        if (getPreferenceManager() == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            // Everything below needs the preference manager, hence the check for super.onCreate first.
            setPreferenceScreen(getPreferenceManager().inflateFromResource(requireContext(), com.velrobex.irelandcalendar.R.xml.reminder_preference, getPreferenceScreen()));
            regionsPref = (MultiSelectListPreference) findPreference(getString(com.velrobex.irelandcalendar.R.string.key_pref_reminder_regions_of_interest));


            Preference holidayPref = findPreference(getString(com.velrobex.irelandcalendar.R.string.key_pref_reminder_holidays));
            // The holiday preference always starts with the without-regions summary text.
            holidayPref.setSummary(holidayPref.getContext().getString(R.string.pref_reminder_holidays_summary_without_regions));

            PreferenceCategory holidayRemindersCat = (PreferenceCategory) findPreference(getString(com.velrobex.irelandcalendar.R.string.key_pref_reminder_category_holidays));
            holidayRemindersCat.removePreference(regionsPref);

            Preference festivalRemindersCat = findPreference(getString(R.string.key_pref_reminder_category_festivals));
            PreferenceScreen preferenceScreen = getPreferenceScreen();
            preferenceScreen.removePreference(festivalRemindersCat);

            Preference chineseCalendarCat = findPreference(getString(R.string.key_pref_reminder_chinese_lunar_download_category));
            preferenceScreen.removePreference(chineseCalendarCat);

            daysToRemindPref = (MultiSelectListPreference) findPreference(getString(R.string.key_pref_reminder_days_to_remind));
            String summary = "";
            // The stored selection is copied before sorting, and the same numeric order applies:
            // "2" comes before "10".
            List<String> daysList = new ArrayList<>(daysToRemindPref.getValues());
            Collections.sort(daysList, (a, b) -> Integer.compare(Integer.parseInt(a), Integer.parseInt(b)));
            for(int i = 0; i < daysList.size(); i++){
                // Unlike summarizeDays, indexes at or past U.length are skipped here instead of
                // throwing.
                if(Integer.parseInt(daysList.get(i)) < daysToRemindPref.getEntries().length){
                    summary += ", " + daysToRemindPref.getEntries()[Integer.parseInt(daysList.get(i))];
                }
            }
            if(summary.contains(",")){
                //substring from index 2 to get rid of , and space
                summary = summary.substring(2, summary.length());
            }
            daysToRemindPref.setSummary(summary);


            // Each key must exist in reminder_preference, or findPreference yields nothing and
            // setting the listener throws NullPointerException.
            preferenceScreen.findPreference(getString(com.velrobex.irelandcalendar.R.string.key_pref_reminder_on_off)).setOnPreferenceChangeListener(new ReminderOnOffChangeListener(ReminderSettingsFragment.this));
            preferenceScreen.findPreference(getString(com.velrobex.irelandcalendar.R.string.key_pref_reminder_days_to_remind)).setOnPreferenceChangeListener(new ReminderDaysChangeListener(ReminderSettingsFragment.this));
            preferenceScreen.findPreference(getString(com.velrobex.irelandcalendar.R.string.key_pref_reminder_holidays)).setOnPreferenceChangeListener(new ReminderHolidaysChangeListener(ReminderSettingsFragment.this));

        }
    }

}//end of class definition
