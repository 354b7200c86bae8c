package app.settings.azan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.AzanMethod;

import e.k.l_2;

import io.reactivex.Single;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * The azan dialog's state: the chosen date and calculation method, the device's location and the
 * day's prayer times there, worked out by {@link PrayerTimes} from the method's angles.
 */
public class AzanPresenter extends BasePresenter<AzanView> {

    public Calendar calendar;
    public Location location;
    public AzanMethod azanMethod;

    public final l_2<String> dateLabel = new l_2<>("");
    public final l_2<String> locationName = new l_2<>("");
    public final l_2<String> methodName = new l_2<>("");
    public final l_2<String> methodDescription = new l_2<>("");
    public final l_2<String> fajrAngle = new l_2<>("");
    public final l_2<String> ishaAngle = new l_2<>("");
    /** The day's times, one prayer a line. */
    public final l_2<String> prayerTimes = new l_2<>("");
    public final ObservableBoolean resultVisible = new ObservableBoolean(false);

    @Inject
    public AzanPresenter(CalendarSettings calendarSettings, BinderAdapter binderAdapter) {
        super(calendarSettings, binderAdapter);
    }

    public void updateDateLabel() {
        dateLabel.p(DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime()));
    }

    public void setResultVisible(boolean visible) {
        resultVisible.set(visible);
    }

    /**
     * The device's last known location, from the first enabled provider that has one. Without the
     * location permission, or when no provider knows where the device is, it throws with a message
     * for the user.
     */
    public Location requestLocation(Long tick) {
        Context context = repository.getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException(getString(R.string.azan_location_permission_needed));
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                return last;
            }
        }
        throw new IllegalStateException(getString(R.string.azan_location_unknown));
    }

    /** The location with the name of its town (from the geocoder), or its coordinates when it has none. */
    public Single<Pair<Location, String>> getLocationDetails(Location location) {
        return Single.fromCallable(() -> {
            String name = null;
            if (Geocoder.isPresent()) {
                try {
                    List<Address> addresses = new Geocoder(repository.getContext())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        name = addresses.get(0).getLocality();
                    }
                } catch (IOException e) {
                    // no town name; the coordinates are shown instead
                }
            }
            if (name == null) {
                name = String.format(Locale.ROOT, "%.4f, %.4f", location.getLatitude(), location.getLongitude());
            }
            return new Pair<>(location, name);
        });
    }

    /**
     * Shows the place and, once a method is chosen, its times; the dialog then fits its new
     * content. The fragment's own lookup passes fromUser false; it changes nothing here.
     */
    public void onLocationLoaded(boolean fromUser, Pair<Location, String> details) {
        location = details.first;
        locationName.p(details.second);
        setLoading(false);
        setResultVisible(true);
        if (azanMethod != null) {
            calculatePrayerTimes();
        }
        view.onLayoutReady();
    }

    public void onLocationError(Throwable throwable) {
        setLoading(false);
        setResultVisible(false);
        view.showError(throwable);
    }

    public void calculatePrayerTimes() {
        PrayerTimes times = new PrayerTimes(calendar, location.getLatitude(), location.getLongitude(),
                TimeZone.getDefault(), azanMethod.getMethod().fajrAngle.doubleValue(), azanMethod.getMethod().ishaAngle.doubleValue());
        prayerTimes.p(getString(R.string.azan_fajr) + "  " + format(times.fajr) + "\n"
                + getString(R.string.azan_sunrise) + "  " + format(times.sunrise) + "\n"
                + getString(R.string.azan_dhuhr) + "  " + format(times.dhuhr) + "\n"
                + getString(R.string.azan_asr) + "  " + format(times.asr) + "\n"
                + getString(R.string.azan_maghrib) + "  " + format(times.maghrib) + "\n"
                + getString(R.string.azan_isha) + "  " + format(times.isha));
    }

    /** "-" for a time that does not happen that day. */
    private String format(double hours) {
        if (Double.isNaN(hours)) {
            return "-";
        }
        Calendar time = (Calendar) calendar.clone();
        int minutes = (int) Math.round(hours * 60);
        time.set(Calendar.HOUR_OF_DAY, minutes / 60);
        time.set(Calendar.MINUTE, minutes % 60);
        return android.text.format.DateFormat.getTimeFormat(repository.getContext()).format(time.getTime());
    }

    /** Widens the dialog's content to nine tenths of the screen. */
    public void resizeDialog(View content) {
        content.getLayoutParams().width = (int) (content.getResources().getDisplayMetrics().widthPixels * 0.9);
        content.requestLayout();
    }

    public void onDateClick() {
        view.showDatePicker(calendar);
    }

    public void onCloseClick() {
        view.dismissDialog();
    }
}
