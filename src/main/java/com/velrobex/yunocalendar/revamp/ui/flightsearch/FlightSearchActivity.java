/*
 * Collects a flight search's two airports, dates and one-way choice, and opens a flights page
 * built from them. Launch parses the yyyyMMdd key into the departure or return day. The remembered
 * departure and arrival airports are loaded from the data manager on the io scheduler and handed
 * to the view model on the ui scheduler. Airport rows open the airport search, whose JSON result
 * comes back in onActivityResult. Date rows open a date picker that writes into the view model.
 * All state (airports, calendars, one-way flag) lives in the view model, and search reads it from
 * there.
 */
package com.velrobex.yunocalendar.revamp.ui.flightsearch;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.databinding.info.ActivityFlightSearchBinding;
import app.travel.search.RalbeLiaView;
import app.travel.search.RalbeLiaViewModel;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import b.l.b.b.f.k.o_2;

import com.google.gson.Gson;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Flight search: the departure and arrival airports (picked in the airport search, the last
 * departure airport remembered), the departure and return days, one way or return; the search
 * opens the flights page for them. Opened from a day's details with that day.
 */
public class FlightSearchActivity extends BaseActivity implements RalbeLiaView {

    /**
     * The extra carrying the yyyyMMdd day key, read back in onCreate.
     */
    public static final String EXTRA_DATE = "date";
    /**
     * The extra that decides whether that day fills the departure or the return field. When it is
     * missing, onCreate treats it as departure.
     */
    public static final String EXTRA_IS_DEPARTURE = "is_departure";
    /**
     * onActivityResult compares the incoming request code with these two constants; any other code
     * is ignored.
     */
    public static final int REQUEST_DEPARTURE_AIRPORT = 5560;
    public static final int REQUEST_ARRIVAL_AIRPORT = 5561;

    @Inject
    public RalbeLiaViewModel presenter;

    public ActivityFlightSearchBinding binding;

    /**
     * dateKey is the day as yyyyMMdd; it becomes the departure day (isDeparture) or the return day.
     */
    public static void launch(Context context, String dateKey, boolean isDeparture) {
        Intent intent = new Intent(context, FlightSearchActivity.class);
        intent.putExtra(EXTRA_DATE, dateKey);
        intent.putExtra(EXTRA_IS_DEPARTURE, isDeparture);
        context.startActivity(intent);
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_flight_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base activity inflates getLayoutResId(); its binding is cast to this layout's
        // generated class.
        binding = (ActivityFlightSearchBinding) viewDataBinding;
        // Links the view model back to this activity through the RalbeLiaView methods at the end
        // of the class.
        presenter.view = this;
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.flight_search_title);

        Calendar day = Calendar.getInstance();
        try {
            String dateKey = getIntent().getStringExtra(EXTRA_DATE);
            if (dateKey != null) {
                // A key like "20240315" becomes 15 March 2024 at local midnight. A null key, or
                // one that fails to parse, leaves today with the current time.
                day.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(dateKey));
            }
        } catch (ParseException e) {
            // Not a day: today stays.
        }
        // The default of true makes a launch without the extra fill the departure day.
        if (getIntent().getBooleanExtra(EXTRA_IS_DEPARTURE, true)) {
            presenter.setDepartureDate(day);
        } else {
            presenter.setReturnDate(day);
        }

        binding.textViewDepartureAirport.setOnClickListener(v -> RalbeLiaActivity.launch(this, true));
        binding.textViewArrivalAirport.setOnClickListener(v -> RalbeLiaActivity.launch(this, false));
        binding.textViewDepartureDate.setOnClickListener(v -> pickDate(presenter.departureCalendar, presenter::setDepartureDate));
        // With no return day set yet, the picker opens on the departure day.
        binding.textViewReturnDate.setOnClickListener(v -> pickDate(presenter.returnCalendar != null ? presenter.returnCalendar : presenter.departureCalendar, presenter::setReturnDate));
        binding.buttonSearch.setOnClickListener(v -> search());

        // Both reads run on the io scheduler and report on the ui scheduler. Their subscriptions
        // go into the view model's disposables, and each handles errors in its own handler.
        presenter.disposables.add(presenter.dataManager.getDepartureAirport()
                .subscribeOn(presenter.schedulerProvider.io()).observeOn(presenter.schedulerProvider.ui())
                .subscribe(presenter::onDepartureAirportResult, presenter::onAirportError));
        presenter.disposables.add(presenter.dataManager.getArrivalAirport()
                .subscribeOn(presenter.schedulerProvider.io()).observeOn(presenter.schedulerProvider.ui())
                .subscribe(presenter::onArrivalAirportResult, presenter::onArrivalAirportError));

        o_2.F(this, "Flight Search Screen");
        loadBannerAd(binding.relativeLayoutAdview, o_2.f.a(this));
    }

    public interface DateSetter {
        void set(Calendar calendar);
    }

    public void pickDate(Calendar shown, DateSetter setter) {
        // A null calendar opens the picker on today.
        Calendar start = shown != null ? shown : Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // DatePickerDialog gives a 0-based month, which Calendar.set takes as is. The picked
            // Calendar keeps the current time of day, since only the date fields are set.
            picked.set(year, month, dayOfMonth);
            setter.set(picked);
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The airport search answers with the picked airport as JSON under "airport". */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, no data or no "airport" extra leaves both airports as they were.
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("airport") == null) {
            return;
        }
        Airport airport = new Gson().fromJson(data.getStringExtra("airport"), Airport.class);
        if (requestCode == REQUEST_DEPARTURE_AIRPORT) {
            presenter.setDepartureAirport(airport);
            // Only the departure airport is saved, which is the one restored on the next opening.
            // Success needs no action; a failed save is shown through showError.
            presenter.disposables.add(presenter.dataManager.saveAirport(airport)
                    .subscribeOn(presenter.schedulerProvider.io()).subscribe(() -> { }, this::showError));
        } else if (requestCode == REQUEST_ARRIVAL_AIRPORT) {
            presenter.setArrivalAirport(airport);
        }
    }

    /**
     * Opens the flights page for the airports and days; without both airports, or with a return
     * before the departure, it says what is missing instead. The page's address always carries a
     * return day: a one-way search gives the departure day there.
     */
    public void search() {
        if (presenter.departureAirport == null || presenter.arrivalAirport == null) {
            showMessage(getString(R.string.flight_search_pick_airports));
            return;
        }
        // The search is one way when the switch is on, or when no return day was ever set, even
        // with the switch off.
        boolean oneWay = presenter.oneWayEnabled.get() || presenter.returnCalendar == null;
        // before is strict, so a return Calendar equal to the departure one passes.
        if (!oneWay && presenter.returnCalendar.before(presenter.departureCalendar)) {
            showMessage(getString(R.string.flight_search_return_before_departure));
            return;
        }
        openUrl(presenter.dataManager.buildFlightUrl(presenter.departureAirport.getCode(), presenter.arrivalAirport.getCode(),
                presenter.departureCalendar, oneWay ? presenter.departureCalendar : presenter.returnCalendar));
    }

    @Override
    public void setOneWayEnabled(boolean enabled) {
        // Stores the flag that search reads when it decides one way versus return.
        presenter.oneWayEnabled.set(enabled);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        binding.buttonSearch.setEnabled(enabled);
    }
}
