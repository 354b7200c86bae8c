/*
 * Robolectric tests for the airport search screen, served by a local AirportHost whose airport and
 * token URLs are written into the default shared preferences before each test; the host is closed
 * after it. Tests open the screen the way the flight search does and may fake a GPS fix near
 * Limerick. They then type queries into the search view and poll with await until the adapter's
 * airport list reaches the expected size. Rows are read by their title text, and a tap on a row
 * must finish the screen with the picked airport in the result.
 */
package com.velrobex.yunocalendar.revamp.ui.ralbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velrobex.irelandcalendar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import airporthost.AirportHost;

@RunWith(RobolectricTestRunner.class)
public class RalbeLiaActivityTest {

    private AirportHost host;

    @Before
    public void startHost() throws Exception {
        // Built with AirportHost.DEFAULT_DATA, which decides which airports each query and
        // location return.
        host = new AirportHost(AirportHost.DEFAULT_DATA);
        Context app = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the screen sees these URLs as soon as it is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("flight_search_airports_api_url", host.airportsUrl())
                .putString("flight_search_airports_api_token_url", host.tokenUrl())
                .commit();
    }

    @After
    public void stopHost() {
        host.close();
    }

    /** The device is in Limerick, with the location permission given. */
    private static void locatedInLimerick() {
        Application app = ApplicationProvider.getApplicationContext();
        // The permission and an enabled GPS provider are both set before the fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location limerick = new Location(LocationManager.GPS_PROVIDER);
        limerick.setLatitude(52.6638);
        limerick.setLongitude(-8.6267);
        limerick.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(limerick);
    }

    /** Opens the search as the flight search does for the departure airport. */
    private static RalbeLiaActivity launch(Activity caller) {
        // The true flag is the departure case, and the screen must be started for a result with
        // request code 5560.
        RalbeLiaActivity.launch(caller, true);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(5560, started.requestCode);
        return Robolectric.buildActivity(RalbeLiaActivity.class, started.intent).setup().get();
    }

    private static void await(Supplier<Boolean> condition) {
        // Polls for up to eight seconds; like the notes helper it never fails on its own, so a
        // timeout is reported by the caller's assertion.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(RalbeLiaActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.binding.recyclerView.getChildCount(); i++) {
            // Only rows that have a title view are counted, so any other row type is skipped.
            TextView title = activity.binding.recyclerView.getChildAt(i).findViewById(R.id.text_view_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void listsNearbyAirportsThenSearchesByTextAndReturnsThePick() {
        locatedInLimerick();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RalbeLiaActivity activity = launch(caller);
        // With a location set, the first list appears without any query typed.
        await(() -> !activity.adapter.airports.isEmpty());
        assertEquals(Arrays.asList("(SNN) Shannon Airport", "(KIR) Kerry Airport", "(ORK) Cork Airport"), rows(activity));

        // Submitting the query replaces the nearby list with the two matches.
        activity.binding.searchView.setQuery("london", true);
        await(() -> activity.adapter.airports.size() == 2);
        assertEquals(Arrays.asList("(LHR) Heathrow Airport", "(LGW) Gatwick Airport"), rows(activity));

        // Child 1 is the second row, so the result must carry that airport, checked by its code
        // inside the JSON string of the airport extra.
        activity.binding.recyclerView.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("airport").contains("\"code\":\"LGW\""));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        // No location is set in this test, so only the typed queries fill the list.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RalbeLiaActivity activity = launch(caller);
        activity.binding.searchView.setQuery("cork", true);
        await(() -> activity.adapter.airports.size() == 1);
        assertEquals(Arrays.asList("(ORK) Cork Airport"), rows(activity));

        activity.binding.searchView.setQuery("atlantis", true);
        await(() -> activity.adapter.airports.isEmpty());
        assertEquals(Arrays.asList(), rows(activity));
        // An empty result shows the empty-state text view once the list has no rows.
        assertEquals(android.view.View.VISIBLE, activity.binding.textViewEmpty.getVisibility());
    }
}
