/*
 * Toggles calendar sync when its preference is tapped. If sync is on, it is switched off. If sync
 * is off and READ_CALENDAR is already granted, it is switched on. Otherwise the runtime permission
 * is requested with a CalendarPermissionCallback. Each state change is posted on the default
 * EventBus as a CalendarSettingsEvent with the value "true" or "false", keyed by the fragment's
 * personal-events icon preference rather than the tapped one.
 */
package app.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.preference.Preference;

import androidx.core.content.ContextCompat;

import app.activity.CalendarPermissionCallback;
import app.calendar.core.settings.CalendarSettings;
import com.velrobex.yunocalendar.activity.CalendarSettingsActivity;
import com.velrobex.yunocalendar.eventbus.CalendarSettingsEvent;
import common.ui.UiHelper;
import org.greenrobot.eventbus.EventBus;

public class CalendarPermissionClickListener implements Preference.OnPreferenceClickListener {
    public final CalendarUiFragment fragment;

    public CalendarPermissionClickListener(CalendarUiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        if (CalendarSettings.isCalendarSyncEnabled(fragment.getActivity())) {
            CalendarSettings.setCalendarSyncEnabled(fragment.getActivity(), false);
            EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  fragment.personalEventsIconPreference.getKey(), "false"));
        } else if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            CalendarSettings.setCalendarSyncEnabled(fragment.getActivity(), true);
            EventBus.getDefault().post(new CalendarSettingsEvent("Calendar Settings " +  fragment.personalEventsIconPreference.getKey(), "true"));
        } else {
            // Only this branch casts, so when the permission is missing the fragment must sit in a
            // CalendarSettingsActivity or the cast throws.
            CalendarSettingsActivity activity = (CalendarSettingsActivity) fragment.getActivity();
            UiHelper.requestCalendarPermission(activity, new CalendarPermissionCallback(activity));
        }

        return true;
    }
}
