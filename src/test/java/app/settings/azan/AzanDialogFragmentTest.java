/*
 * Shows the prayer-times dialog on a plain AppCompat host activity, with the time zone fixed to
 * UTC and a 24-hour clock, and reads the result through the dialog's presenter and view binding. A
 * polling helper idles the main looper with real time between passes, because the location look-up
 * and calculation finish later than the dialog appears. One test supplies a granted fine-location
 * permission and a known GPS fix, then checks the calculated times and how they change when
 * another method is chosen. The other test withholds the permission and expects a toast and no
 * times.
 */
package app.settings.azan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.velrobex.irelandcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import calendar.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AzanDialogFragmentTest {
    /**
     * Application context, used for permissions, system services, strings and stored values.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Shows the dialog as its show() does, on a host activity. */
    private AzanDialogFragment show() {
        // UTC keeps the printed times independent of the machine running the test, so Dublin's
        // Dhuhr falls in a known window.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // A 24-hour clock makes every time print as two-digit HH:MM, which is the form the
        // minutes() pattern expects.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme is set before setup(), because the activity is created inside
        // setup().
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        AzanDialogFragment.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag its show() adds it under.
        return (AzanDialogFragment) host.getSupportFragmentManager().findFragmentByTag("AzanDialogFragment");
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 50 ms between checks. The
     * final assertTrue fails the test if the condition never held.
     */
    private static void await(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.get());
    }

    /** Minutes of the day of a prayer's line ("Fajr  06:40"). */
    private static int minutes(String times, String prayer) {
        // Matches the prayer name, exactly two spaces, then HH:MM. For "Fajr  06:40" the result is
        // 6*60+40 = 400.
        Matcher m = Pattern.compile(prayer + "  (\\d\\d):(\\d\\d)").matcher(times);
        // Passing the whole text as the message shows what was actually printed if the line is
        // missing.
        assertTrue(times, m.find());
        return Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
    }

    @Test
    public void showsThePrayerTimesOfTheDevicesPlaceAndRecalculatesForAnotherMethod() {
        // The permission is granted, GPS is enabled and a last known fix is set, so the dialog can
        // find Dublin (53.35 N, 6.26 W) without waiting for a live fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location dublin = new Location(LocationManager.GPS_PROVIDER);
        dublin.setLatitude(53.35);
        dublin.setLongitude(-6.26);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, dublin);

        AzanDialogFragment dialog = show();
        AzanPresenter presenter = dialog.presenter;
        // The result appears only after the location and calculation have finished, so the test
        // waits for it instead of idling once.
        await(() -> presenter.resultVisible.get());

        // With no stored choice the Egyptian method is taken.
        assertEquals("Egyptian General Authority of Survey", presenter.methodName.get());
        assertEquals("19.5\u00b0", presenter.fajrAngle.get());
        String times = dialog.binding.textViewPrayerTimes.getText().toString();
        // Dublin's noon is about 25 minutes after noon UTC, give or take the equation of time.
        int dhuhr = minutes(times, "Dhuhr");
        // Longitude -6.26 times 4 minutes per degree is about 25 minutes, so 12:25 UTC, allowed
        // between 725 and 765 minutes of the day.
        assertTrue(times, dhuhr > 12 * 60 + 5 && dhuhr < 12 * 60 + 45);
        assertTrue(times, minutes(times, "Fajr") < minutes(times, "Sunrise"));
        assertTrue(times, minutes(times, "Asr") < minutes(times, "Maghrib"));

        // A method with a smaller fajr angle is stored and moves fajr later.
        dialog.binding.azanMethodSpinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is stored under the key "azan".
        assertEquals("ISNA", AppUtils.getString(app, "azan"));
        String isnaTimes = dialog.binding.textViewPrayerTimes.getText().toString();
        assertTrue(isnaTimes, minutes(isnaTimes, "Fajr") > minutes(times, "Fajr"));
        // Dhuhr depends only on solar noon, not on the fajr angle, so changing the method leaves
        // it unchanged.
        assertEquals(dhuhr, minutes(isnaTimes, "Dhuhr"));
    }

    @Test
    public void withoutTheLocationPermissionItSaysWhyAndShowsNoTimes() {
        // No location permission is granted in this test.
        AzanDialogFragment dialog = show();
        // The toast is posted later, so the test waits for it rather than reading it straight
        // away.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.azan_location_permission_needed), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.presenter.resultVisible.get());
        assertNotEquals(android.view.View.VISIBLE, dialog.binding.textViewPrayerTimes.getVisibility());
    }
}
