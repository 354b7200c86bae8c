/*
 * Drives an airport search screen. It takes one location fix, loads the airports near it and
 * publishes the results and state flags that the screen binds to. requestLocation starts a single
 * high-accuracy fix; on success it stores location and calls fetchNearbyAirports. On success that
 * method refreshes airports, but publishes the list only while nearby mode is active and lastQuery
 * is empty. Location, nearby and search failures go to the view's handleError and reset the
 * subtitle to its idle text. Both Rx chains work on the io scheduler and deliver on the ui
 * scheduler, and each subscription is added to disposables.
 */
package app.ralbelia;

import android.location.Location;

import androidx.databinding.ObservableBoolean;

import app.ui.common.BasePresenter;
import app.ui.binder.BinderAdapter;
import app.calendar.repository.CalendarSettings;
import app.location.LocationClient;
import app.observable.MutableObservable;
import app.observable.Observable;
import app.observable.ObservableImpl;
import app.observable.ObservableText;
import app.rx.RxFunctions;

import com.google.android.gms.location.LocationRequest;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RalbeLiaViewModel extends BasePresenter<RalbeLiaView> {

	/**
	 * Set after each published load as the opposite of showEmpty; onSearchError sets it to false.
	 */
	public ObservableBoolean hasResults = new ObservableBoolean(false);
	public ObservableBoolean showEmpty = new ObservableBoolean(false);
	public ObservableBoolean isLoading = new ObservableBoolean(true);
	public ObservableBoolean canSearch = new ObservableBoolean(true);
	public ObservableText<String> subtitle = new ObservableText<>("");

	public Observable<Airport> selectedAirport = new ObservableImpl<>();
	/**
	 * Holds the list the screen shows. It is written by onAirportsLoaded, and by
	 * fetchNearbyAirports only while nearby mode is active and lastQuery is empty.
	 */
	public MutableObservable<List<Airport>> airportsLiveData = new MutableObservable<>();

	public LocationClient locationClient;
	public LocationRequest locationRequest;

	/**
	 * Nearby results are published only while this is empty, so a typed query keeps them from
	 * replacing search results.
	 */
	public String lastQuery = "";
	/**
	 * Set by requestLocation and cleared by cancelNearby. A nearby result that arrives after a
	 * cancel fills airports but is not published.
	 */
	public boolean isNearbyActive = false;
	public Location location;

	/**
	 * Latest nearby results, refreshed on each nearby success whether or not they are published.
	 */
	public ArrayList<Airport> airports = new ArrayList<>();

	// --- screens: the header over the list and the error flag that the screen sets.
	public ObservableBoolean headerVisible = new ObservableBoolean(false);
	public ObservableText<String> headerText = new ObservableText<>("");
	public ObservableBoolean showError = new ObservableBoolean(false);

	public void setShowError(boolean show) {
		showError.set(show);
	}

	@Inject
	public RalbeLiaViewModel(CalendarSettings calendarSettings, BinderAdapter binder) {
		super(calendarSettings, binder);

		// The subtitle starts on the idle nearby text, which every error and load handler
		// restores.
		subtitle.set(getString(R.string.airport_search_nearby));
		setLoading(false);
		setEmpty(true);

		// Create location client
		locationClient = new LocationClient(context);
		// Asks for one high-accuracy fix only: setNumUpdates(1) ends updates after the first
		// location, and the 5000 ms interval applies to that request.
		locationRequest = new LocationRequest();
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationRequest.setNumUpdates(1);
		locationRequest.setInterval(5000);

	}

	public void requestLocation() {
		// Nearby mode is switched on before the request, so the result is published unless
		// cancelNearby runs first.
		isNearbyActive = true;

		isLoading.set(false);
		// Shows the loading subtitle until a location handler or error handler resets it.
		subtitle.set(getString(R.string.airport_search_nearby_loading));
		setEmpty(true);
		setLoading(false);

		// The location work runs on io, and results and errors arrive on the ui scheduler, so the
		// handlers can set the observables directly.
		disposables.add(locationClient.location.getSingleLocation(locationRequest)
				.subscribeOn(schedulerProvider.io())
				.observeOn(schedulerProvider.ui())
				.subscribe(location -> {
					this.location = location;
					fetchNearbyAirports();
				}, this::onLocationError, RxFunctions.EMPTY_ACTION, RxFunctions.EMPTY_CONSUMER));
	}

	/**
	 * A failed location fix never reaches fetchNearbyAirports; the error is shown through the view
	 * and the subtitle goes back to its idle text.
	 */
	public void onLocationError(Throwable throwable) throws Exception {
		view.handleError(throwable);
		isLoading.set(true);
		subtitle.set(getString(R.string.airport_search_nearby));
	}

	public void onNearbyError(Throwable throwable) throws Exception {
		view.handleError(throwable);
		setEmpty(false);
		setLoading(true);
		isLoading.set(true);
		subtitle.set(getString(R.string.airport_search_nearby));
	}

	public final void fetchNearbyAirports() {
		// Uses the location stored by requestLocation. repository is cast to CalendarSettings to
		// reach getNearbyAirports.
		disposables.add(((CalendarSettings) repository).getNearbyAirports(location)
				.subscribeOn(schedulerProvider.io())
				.observeOn(schedulerProvider.ui())
				.subscribe(nearbyAirports -> {
					// Clears and then refills the list, so airports holds only the newest nearby
					// set.
					airports.clear();
					airports.addAll(nearbyAirports);
					// Only show these results if the search query is empty and cancel hasn't been called
					if (isNearbyActive && lastQuery.isEmpty()) {
						airportsLiveData.setValue(nearbyAirports);
						// Example: an empty result sets showEmpty true and hasResults false, and
						// three airports set the reverse.
						showEmpty.set(nearbyAirports.isEmpty());
						hasResults.set(!nearbyAirports.isEmpty());
					}

					// These state resets run on every success, whether or not the list was
					// published.
					setEmpty(false);
					setLoading(true);
					isLoading.set(true);
					subtitle.set(getString(R.string.airport_search_nearby));
				}, this::onNearbyError));
	}

	/**
	 * Stops later nearby results from being published. A request already in flight still completes
	 * and fills airports.
	 */
	public void cancelNearby() {
		isNearbyActive = false;
		setEmpty(false);
		setLoading(true);
	}

	public void onAirportSelected(Airport airport) {
		// Hands the choice to the view. view is dereferenced without a check, so it must be set.
		view.selectAirport(airport);
	}

	/**
	 * A failed search shows the error and then flags the empty state, with showEmpty true and
	 * hasResults false; airportsLiveData is left as it was.
	 */
	public void onSearchError(Throwable throwable) throws Exception {
		view.handleError(throwable);

		setLoading(true);
		setEmpty(false);
		showEmpty.set(true);
		hasResults.set(false);
		isLoading.set(true);
		subtitle.set(getString(R.string.airport_search_nearby));
	}

	/**
	 * Publishes a search result list. Unlike nearby results, it does not depend on isNearbyActive
	 * or lastQuery. Example: an empty list gives showEmpty true and hasResults false.
	 */
	public void onAirportsLoaded(ArrayList<Airport> airports) throws Exception {
		airportsLiveData.setValue(airports);

		// Update UI
		setLoading(true);
		setEmpty(false);
		showEmpty.set(airports.isEmpty());
		hasResults.set(!airports.isEmpty());
		isLoading.set(true);
		subtitle.set(getString(R.string.airport_search_nearby));
	}

}
