/*
 * Drives the flight search screen: it opens on the given day, each airport field starts the
 * airport search for a result, and the search button either opens a flights web page built from
 * both airport codes and the day or shows a toast when an airport is missing.
 */
package com.velrobex.yunocalendar.revamp.ui.flightsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlightSearchActivityTest {

    /** Opens the screen as a day's details do, with that day. */
    private static FlightSearchActivity launch(String dateKey) {
        Activity dialogHost = Robolectric.buildActivity(Activity.class).setup().get();
        FlightSearchActivity.launch(dialogHost, dateKey, true);
        FlightSearchActivity activity = Robolectric.buildActivity(FlightSearchActivity.class, shadowOf(dialogHost).getNextStartedActivity()).setup().get();
        // Idled so anything the screen posted while starting has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps an airport field and answers as the airport search does. */
    private static void pickAirport(FlightSearchActivity activity, android.view.View field, String json) {
        field.performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RalbeLiaActivity.class.getName(), search.intent.getComponent().getClassName());
        // Answers with RESULT_OK and the airport as a JSON string in the airport extra; the field
        // then shows the code in brackets before the name.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("airport", json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDayAndThePickedAirportsOpenTheFlightsPage() {
        FlightSearchActivity activity = launch("20260601");
        // The key 20260601 is shown as a two-digit day, a short month name and the year.
        assertEquals("01 Jun 2026", activity.binding.textViewDepartureDate.getText().toString());

        pickAirport(activity, activity.binding.textViewDepartureAirport, "{\"code\":\"DUB\",\"iata\":\"DUB\",\"name\":\"Dublin Airport\"}");
        pickAirport(activity, activity.binding.textViewArrivalAirport, "{\"code\":\"LHR\",\"iata\":\"LHR\",\"name\":\"Heathrow Airport\"}");
        assertEquals("(DUB) Dublin Airport", activity.binding.textViewDepartureAirport.getText().toString());
        assertEquals("(LHR) Heathrow Airport", activity.binding.textViewArrivalAirport.getText().toString());

        activity.binding.buttonSearch.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page address puts the departure and arrival codes first, then the day as yyMMdd
        // twice, so 20260601 becomes 260601 for both the outbound and the return leg.
        assertEquals("https://www.skyscanner.com/transport/flights/DUB/LHR/260601/260601/#/", page.getData().toString());
    }

    @Test
    public void aSearchWithoutAirportsSaysWhatIsMissing() {
        FlightSearchActivity activity = launch("20260601");
        activity.binding.buttonSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Choose the departure and arrival airports", ShadowToast.getTextOfLatestToast());
        // With an airport missing, no activity is started at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
