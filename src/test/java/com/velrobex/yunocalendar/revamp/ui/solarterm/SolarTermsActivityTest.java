/*
 * Robolectric tests for the solar terms screen against a local host serving its default data. The
 * host's URL is stored in the default shared preferences under the key the screen reads. launch
 * starts the screen through startWithYear from a plain caller and waits until the presenter's
 * loading flag clears. await pumps the main looper and sleeps between checks, because the fetch
 * answers from another thread. The tests check a year's list and the day a row opens, a year the
 * data lacks, and a start with no year.
 */
package com.velrobex.yunocalendar.revamp.ui.solarterm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import calendar.util.CalendarUtil;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreensActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.Supplier;

import solartermhost.SolarTermHost;

@RunWith(RobolectricTestRunner.class)
public class SolarTermsActivityTest {

    private SolarTermHost host;

    @Before
    public void startHost() throws Exception {
        host = new SolarTermHost(SolarTermHost.DEFAULT_DATA);
        Context app = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("firebase_db_url", host.baseUrl()).commit();
    }

    @After
    public void stopHost() {
        host.close();
    }

    private static SolarTermsActivity launch(int year) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SolarTermsActivity.startWithYear(caller, year);
        SolarTermsActivity activity = Robolectric.buildActivity(SolarTermsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // setup has already started the fetch; rows are read only once loading is false.
        await(() -> !activity.presenter.isLoading.get());
        return activity;
    }

    /** The terms are fetched on the io scheduler. */
    private static void await(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
        // Sleeping 20 ms between idles gives the background thread time to post its answer instead
        // of spinning.
        while (!condition.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of carrying on
                // with loading unfinished.
                throw new AssertionError(e);
            }
        }
        // One last idle after the loop runs whatever the final answer posted, so list updates are
        // applied before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(SolarTermsActivity activity, int row) {
        // Rows are looked up by child position, so only rows that are laid out can be read.
        return ((TextView) activity.binding.recyclerView.getChildAt(row).findViewById(R.id.text_view_name)).getText().toString();
    }

    @Test
    public void listsTheYearsSolarTermsFromTheDatabaseAndOpensADay() {
        SolarTermsActivity activity = launch(2026);
        // 24 items: the whole year's terms as served by the default data.
        assertEquals(24, activity.adapter.getItemCount());
        assertEquals("Minor Cold", name(activity, 0));
        assertEquals("Major Cold", name(activity, 1));
        assertEquals("Solar terms", activity.getSupportActionBar().getTitle());

        // Clicking the third row must open the day screen, passing that term's year, month and day
        // as int extras.
        activity.binding.recyclerView.getChildAt(2).performClick();
        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals(InteractiveScreensActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(2026, day.getIntExtra("year", 0));
        assertEquals(2, day.getIntExtra("month", 0));
        assertEquals(4, day.getIntExtra("day", 0));
    }

    @Test
    public void aYearWithoutSolarTermsShowsTheEmptyText() {
        SolarTermsActivity activity = launch(2026);
        RoboMenu menu = new RoboMenu(activity);
        // The menu is created by hand on a RoboMenu so that its year item can be found and
        // selected.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_year));
        // The last of the nearby years (this year + 2) is not in the database.
        ArrayList<Integer> years = CalendarUtil.nearbyYears();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the last position, which is the last nearby year; the position and id arguments
        // are the same index.
        picker.getListView().performItemClick(null, years.size() - 1, years.size() - 1);
        await(() -> !activity.presenter.isLoading.get());

        // The year item's title switches to the chosen year even though no terms came back.
        assertEquals(String.valueOf(years.get(years.size() - 1)), menu.findItem(R.id.action_year).getTitle().toString());
        assertEquals(0, activity.adapter.getItemCount());
        // An empty answer leaves the adapter with no items and makes the empty text visible.
        assertEquals(View.VISIBLE, activity.binding.textViewEmpty.getVisibility());
    }

    @Test
    public void noYearClosesTheScreen() {
        // No intent at all: the screen must finish during create when no year is given.
        SolarTermsActivity activity = Robolectric.buildActivity(SolarTermsActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
