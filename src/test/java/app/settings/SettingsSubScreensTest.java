/*
 * Opens the reminder, calendar and home-screen settings activities under Robolectric, takes each
 * one's preference fragment from the content container and works its preferences the way a tap or
 * a change would. Each test idles the main looper after setup, so the fragment is attached and its
 * summaries are filled in before they are read. The results are then checked through the app's
 * stored settings rather than through the preferences. The calendar test also plays both halves of
 * the runtime permission request, because the personal-events setting turns on only once the grant
 * reaches the activity.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.preference.SwitchPreference;
import androidx.test.core.app.ApplicationProvider;

import app.calendar.core.reminder.ReminderPrefs;
import app.calendar.core.settings.CalendarSettings;
import app.core.calendar.config.HomeSettings;
import common.ui.UiHelper;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.activity.CalendarSettingsActivity;
import com.velrobex.yunocalendar.activity.HomeScreenSettingsActivity;
import com.velrobex.yunocalendar.activity.ReminderSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings sub-screens, opened as the settings screen's entries open them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSubScreensTest {

    /**
     * Application context, used both to look up preference keys and to read back the stored
     * settings.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    @Test
    public void reminderSettingsShowTheChosenDaysAndTurnRemindersOff() {
        ReminderSettingsActivity activity = Robolectric.buildActivity(ReminderSettingsActivity.class).setup().get();
        // Posted work, such as the fragment transaction and the summary updates, runs only when
        // the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // This screen's fragment sits in the support fragment manager, while the calendar and
        // home-screen tests below use the platform one.
        ReminderSettingsFragment fragment = (ReminderSettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // Summary for the default set of chosen days, before the user has changed anything.
        assertEquals("On the day, 1 day before", fragment.daysToRemindPref.getSummary().toString());
        // festival and lunar reminders are not offered
        assertNull(fragment.findPreference(app.getString(R.string.key_pref_reminder_category_festivals)));
        assertNull(fragment.findPreference(app.getString(R.string.key_pref_reminder_regions_of_interest)));

        // Reminders start out enabled, so one click flips the switch to off and stores that.
        SwitchPreference onOff = fragment.findPreference(app.getString(R.string.key_pref_reminder_on_off));
        onOff.performClick();
        assertFalse(ReminderPrefs.isReminderEnabled(app));
    }

    @Test
    public void personalEventsNeedTheCalendarPermission() {
        CalendarSettingsActivity activity = Robolectric.buildActivity(CalendarSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up through the platform getFragmentManager(), not the support
        // one.
        CalendarUiFragment fragment = (CalendarUiFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Monday", fragment.firstDayOfWeekPreference.getSummary().toString());

        // The click listener is called directly, the same path a tap on the preference takes.
        fragment.personalEventsIconPreference.getOnPreferenceClickListener().onPreferenceClick(fragment.personalEventsIconPreference);
        // Enabling the setting first asks for READ_CALENDAR, and the setting stays off until the
        // answer comes back.
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(CalendarSettings.isPersonalEventsIconEnabled(app));

        // Stands in for the system's answer: the request code the UI helper asked with and a
        // granted result.
        activity.onRequestPermissionsResult(UiHelper.REQUEST_CALENDAR_PERMISSION, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(CalendarSettings.isPersonalEventsIconEnabled(app));

        // a second click turns them off again
        fragment.personalEventsIconPreference.getOnPreferenceClickListener().onPreferenceClick(fragment.personalEventsIconPreference);
        assertFalse(CalendarSettings.isPersonalEventsIconEnabled(app));
    }

    @Test
    public void homeScreenSwitchMakesTheHomeScreenReadItAgain() {
        HomeScreenSettingsActivity activity = Robolectric.buildActivity(HomeScreenSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeScreenSettingsFragment fragment = (HomeScreenSettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // A non-empty value is set first so that clearing it can be seen afterwards.
        HomeSettings.showUpcomingFestivals = "t";

        // Returning true means the preference accepts the new value, and the listener empties the
        // shared home-screen value so it is read again.
        assertTrue(fragment.upcomingFestivalsPref.getOnPreferenceChangeListener().onPreferenceChange(fragment.upcomingFestivalsPref, false));
        assertEquals("", HomeSettings.showUpcomingFestivals);
        // The featured-exhibition entry is absent from this screen.
        assertNull(fragment.findPreference(app.getString(R.string.key_pref_home_screen_show_featured_exhibition)));
    }
}
