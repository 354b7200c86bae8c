/*
 * Keeps airports and dates as bindable labels. Airport results arrive as Optional values, and only
 * present ones reach setDepartureAirport or setArrivalAirport. These label an airport as "(IATA)
 * name", or just the name. The date setters store the Calendar, format it through one shared
 * dateFormat and update the label. A callback on oneWayEnabled blanks the return date label while
 * one-way is on and restores the last formatted return date when it is turned off.
 */
package app.travel.search;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.common.BasePresenter;
import app.ui.binder.BinderAdapter;
import app.calendar.repository.CalendarSettings;

import com.velrobex.yunocalendar.revamp.data.model.Optional;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class RalbeLiaViewModel extends BasePresenter<RalbeLiaView> {
    // Fields
    public Airport departureAirport;
    public Airport arrivalAirport;

    public Calendar departureCalendar;
    public Calendar returnCalendar;

    public String departureDateText;
    public String returnDateText;

    public DateFormat dateFormat;

    public ObservableField<String> departureAirportLabel = new ObservableField<>();
    public ObservableField<String> arrivalAirportLabel = new ObservableField<>();
    public ObservableField<String> departureDateLabel = new ObservableField<>();
    public ObservableField<String> returnDateLabel = new ObservableField<>();
    public ObservableBoolean oneWayEnabled = new ObservableBoolean(false);

    @Inject
    public RalbeLiaViewModel(CalendarSettings repository, BinderAdapter binderAdapter) {
        super(repository, binderAdapter);
        this.setLoading(false);
        this.setEmpty(true);

        // Fires on each change of oneWayEnabled. Turning it off before any setReturnDate call sets
        // the label to null, since returnDateText is still unset.
        this.oneWayEnabled
                .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (oneWayEnabled.get()) {
                            returnDateLabel.set("");
                        } else {
                            returnDateLabel.set(returnDateText);
                        }
                    }
                });
    }

    public void onDepartureAirportResult(Optional<Airport> airportOptional) throws Exception {
        if (!airportOptional.isEmpty()) {
            setDepartureAirport(airportOptional.get());
        }
    }

    public void onAirportError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
    }

    public void onArrivalAirportResult(Optional<Airport> airportOptional) throws Exception {
        if (!airportOptional.isEmpty()) {
            setArrivalAirport(airportOptional.get());
        }

    }

    public void onArrivalAirportError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
    }

    public void setDepartureDate(Calendar departureDate) {
        this.departureCalendar = departureDate;
        // Created on first use by either date setter, with the default locale, then shared by
        // both.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("dd MMM yyyy");
        }
        this.departureDateText = dateFormat.format(departureDate.getTime());
        this.departureDateLabel.set(this.departureDateText);
    }

    public void setDepartureAirport(Airport departureAirport) {
        this.departureAirport = departureAirport;
        // Example: IATA "XYZ" and name "Central" give "(XYZ) Central"; an empty or null code gives
        // just "Central".
        if (!TextUtils.isEmpty(this.departureAirport.getIata())) {
            this.departureAirportLabel.set("(" + this.departureAirport.getIata() + ") " + this.departureAirport.getName());
        } else {
            this.departureAirportLabel.set(this.departureAirport.getName());
        }
    }

    public void setReturnDate(Calendar returnDate) {
        this.returnCalendar = returnDate;
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("dd MMM yyyy");
        }
        // returnDateText is kept so the one-way callback can restore it after one-way is switched
        // off.
        this.returnDateText = dateFormat.format(returnDate.getTime());
        this.returnDateLabel.set(returnDateText);
    }

    public void setArrivalAirport(Airport arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
        if (!TextUtils.isEmpty(this.arrivalAirport.getIata())) {
            this.arrivalAirportLabel.set("(" + this.arrivalAirport.getIata() + ") " + this.arrivalAirport.getName());
        } else {
            this.arrivalAirportLabel.set(this.arrivalAirport.getName());
        }
    }

}
