package app.travel.search;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import app.ui.common.BasePresenter;
import app.ui.binder.BinderAdapter;
import app.calendar.repository.CalendarSettings;

import com.velrobex.yunocalendar.revamp.data.model.Optional;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import e.k.j_2;
import e.k.l_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Holds the chosen airports and dates and mirrors each one into an observable label for binding.
 */
public class RalbeLiaViewModel extends BasePresenter<RalbeLiaView> {
    // Fields
    public Airport departureAirport;
    public Airport arrivalAirport;

    public Calendar departureCalendar;
    public Calendar returnCalendar;

    public String departureDateText;
    public String returnDateText;

    public DateFormat dateFormat;

    public l_2<String> departureAirportLabel = new l_2<>();
    public l_2<String> arrivalAirportLabel = new l_2<>();
    public l_2<String> departureDateLabel = new l_2<>();
    public l_2<String> returnDateLabel = new l_2<>();
    public ObservableBoolean oneWayEnabled = new ObservableBoolean(false);

    public RalbeLiaViewModel(CalendarSettings repository, BinderAdapter binderAdapter) {
        super(repository, binderAdapter);
        this.setLoading(false);
        this.setEmpty(true);

        // Turning one-way on blanks the return label. Turning it off restores the last formatted
        // return date. returnDateText is kept while one-way is on, so no date has to be picked
        // again; before any return date is set, the restored text is null.
        this.oneWayEnabled
                .b(new j_2.a() {
                    @Override
                    public void d(j_2 sender, int propertyId) {
                        if (oneWayEnabled.b) {
                            returnDateLabel.p("");
                        } else {
                            returnDateLabel.p(returnDateText);
                        }
                    }
                });
    }

    public void onDepartureAirportResult(Optional<Airport> airportOptional) throws Exception {
        // An empty result leaves the current departure airport unchanged.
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
        if (dateFormat == null) {
            // The formatter is created on first use and shared with setReturnDate: two-digit day,
            // short month name, four-digit year, in the default locale.
            dateFormat = new SimpleDateFormat("dd MMM yyyy");
        }
        this.departureDateText = dateFormat.format(departureDate.getTime());
        this.departureDateLabel.p(this.departureDateText);
    }

    public void setDepartureAirport(Airport departureAirport) {
        this.departureAirport = departureAirport;
        // With an IATA code the label reads "(ABC) Name". A null or empty code shows the name
        // alone. The airport itself must not be null.
        if (!TextUtils.isEmpty(this.departureAirport.getIata())) {
            this.departureAirportLabel.p("(" + this.departureAirport.getIata() + ") " + this.departureAirport.getName());
        } else {
            this.departureAirportLabel.p(this.departureAirport.getName());
        }
    }

    public void setReturnDate(Calendar returnDate) {
        this.returnCalendar = returnDate;
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("dd MMM yyyy");
        }
        // Kept so the one-way toggle can restore the label later.
        this.returnDateText = dateFormat.format(returnDate.getTime());
        this.returnDateLabel.p(returnDateText);
    }

    public void setArrivalAirport(Airport arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
        if (!TextUtils.isEmpty(this.arrivalAirport.getIata())) {
            this.arrivalAirportLabel.p("(" + this.arrivalAirport.getIata() + ") " + this.arrivalAirport.getName());
        } else {
            this.arrivalAirportLabel.p(this.arrivalAirport.getName());
        }
    }

}
