/*
 * Builds the display text for one airport row and routes its click. Each instance wraps one of two
 * airport models: the constructor used decides which field is set, and the other field is null.
 * Both constructors build a title "(CODE) Name", a subtitle of city and country, and a nearby
 * flag. onClick calls the listener method that matches the wrapped model.
 */
package app.ralbelia.adapter;

import android.text.TextUtils;

import app.observable.ObservableText;
import app.page.detail.PageDetailModel;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;

public class AirportItemViewModel {

	/**
	 * Null when the object is built from a CometariAirport; onClick tests this field first.
	 */
	public final Airport airport;
	public final CometariAirport cometariAirport;
	/**
	 * Adapter position at bind time, passed back in the click callbacks.
	 */
	public final int position;
	public final ObservableText<String> title, subtitle;
	public final ObservableText<Boolean> isNearby;
	public final AirportItemListener listener;

	public AirportItemViewModel(final CometariAirport cometariAirport, int position, AirportItemListener listener) {
		this.cometariAirport = cometariAirport;
		this.airport = null;

		this.position = position;
		this.listener = listener;

		// Example: code "XYZ" and name "Central" give "(XYZ) Central". StringBuilder appends a
		// null code or name as the text null.
		this.title = new ObservableText<>(new StringBuilder("(")
		                                         .append(cometariAirport.getCode())
		                                         .append(") ")
		                                         .append(cometariAirport.getName())
		                                         .toString());

		// TextUtils.isEmpty treats null and "" alike, and either one gives the country code alone.
		// Otherwise city "Springfield" and code "AB" give "Springfield, AB".
		if (!TextUtils.isEmpty(cometariAirport.getCity())) {
			this.subtitle = new ObservableText<>(cometariAirport.getCity() + ", " + cometariAirport.getCountryCode());
		} else {
			this.subtitle = new ObservableText<>(cometariAirport.getCountryCode());
		}

		this.isNearby = new ObservableText<>(cometariAirport.isNearbyAirport());
	}

	public AirportItemViewModel(final Airport airport, int position, AirportItemListener listener) {
		this.cometariAirport = null;
		this.airport = airport;

		this.position = position;
		this.listener = listener;

		this.title = new ObservableText<>(new StringBuilder("(")
		                                         .append(airport.getCode())
		                                         .append(") ")
		                                         .append(airport.getName())
		                                         .toString());

		if (!TextUtils.isEmpty(airport.getCity())) {
			// Uses getCountry here, where the CometariAirport constructor uses getCountryCode.
			this.subtitle = new ObservableText<>(airport.getCity() + ", " + airport.getCountry());
		} else {
			this.subtitle = new ObservableText<>(airport.getCountry());
		}

		this.isNearby = new ObservableText<>(airport.isNearbyAirport());
	}

	public void onClick() {
		// Both constructors dereference their model, so exactly one of the two fields is non-null
		// and one of these branches runs.
		if (airport != null) {
			listener.onAirportClick(airport, position);
		} else if (cometariAirport != null) {
			listener.onCometariAirportClick(cometariAirport, position);
		}
	}

	/**
	 * Adds the two click callbacks to the onChanged callback inherited from DetailListener.
	 */
	public interface AirportItemListener extends PageDetailModel.DetailListener {
		void onAirportClick(Airport airport, int position);
		void onCometariAirportClick(CometariAirport cometariAirport, int position);
	}

}
