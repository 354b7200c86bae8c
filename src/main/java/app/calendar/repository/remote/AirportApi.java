/*
 * Declares airport lookup by free text and by a device location, each returning a p_2 of Airport
 * lists.
 */
package app.calendar.repository.remote;

import android.location.Location;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import java.util.ArrayList;

import l.d.p_2;

public interface AirportApi {
    p_2<ArrayList<Airport>> searchAirports(String text);
    p_2<ArrayList<Airport>> searchNearbyAirports(Location location);
}
