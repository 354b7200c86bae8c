/*
 * Shows a dialog where the user picks a prayer-time calculation method and a date, with prayer
 * times recalculated once a location is known. onCreate links the injected presenter to this
 * fragment. onCreateView takes the superclass binding, adds an optional banner, configures the
 * dialog window, seeds the presenter with the current date and a loading state, and starts a
 * one-shot location lookup. onViewCreated fills the method spinner and selects the stored method.
 * Spinner picks and date picks write presenter fields and call calculatePrayerTimes once the
 * needed inputs exist, and the location subscription lives in locationDisposable until
 * onDestroyView disposes it.
 */
package app.settings.azan;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ThemeColors;
import app.databinding.info.DialogFragmentAzanBinding;
import app.ui.base.BaseDialogFragment;
import app.ui.base.BaseViewModel;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.AzanMethod;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import timber.log.Timber;

public class AzanDialogFragment extends BaseDialogFragment implements AzanView {

    /**
     * Injected field read in onCreate, onCreateView and onViewCreated, so it must be filled before
     * onCreate runs.
     */
    @Inject
    public AzanPresenter presenter;
    public DialogFragmentAzanBinding binding;
    /**
     * Holds the subscription of the location chain started in onCreateView; disposing it in
     * onDestroyView stops its result and error callbacks from reaching the presenter afterwards.
     */
    private Disposable locationDisposable;

    public AzanDialogFragment() {}

    /**
     * Adds a new instance on the given manager unless one tagged with this class's simple name is
     * already present. show commits the transaction, and a commit after the host has saved its
     * state throws IllegalStateException; that is only printed, and no dialog appears.
     */
    public static void show(FragmentManager fm) {
        try {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // The tag checked is the same simple class name passed to show below, so an earlier
            // instance still attached is found; the transaction begun above is then dropped
            // without a commit.
            if (fm.findFragmentByTag(AzanDialogFragment.class.getSimpleName()) != null) {
                Timber.d(
                        "Not showing DialogFragment because previous fragment is not "
                                + "dismissed.");
                return;
            }

            // With the transaction on the back stack, pressing back pops it and removes the
            // dialog.
            fragmentTransaction.addToBackStack(null);

            // Create and show the dialog.
            AzanDialogFragment newFragment = new AzanDialogFragment();
            newFragment.setArguments(new Bundle());
            // Style 0 is DialogFragment.STYLE_NORMAL, drawn with the given theme.
            newFragment.setStyle(0, R.style.CalendarCellDetailsDialog);
            newFragment.show(
                    fragmentTransaction,
                    AzanDialogFragment.class.getSimpleName());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets callers holding this fragment as an AzanView close the dialog.
     */
    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // The disposable exists only once onCreateView has run; clearing the field keeps a second
        // call from disposing it again.
        if (locationDisposable != null) {
            locationDisposable.dispose();
            locationDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup spinner.
        List<String> spinnerArray = new ArrayList<>();
        // Spinner position i shows methods.get(i).getName(), and azanMethodListener maps a
        // position back through getAzanMethods().get(position), so both rely on that list keeping
        // the same order.
        ArrayList<AzanMethod> methods =
                AzanMethod.getAzanMethods();
        for (int i = 0; i < methods.size(); i++) {
            spinnerArray.add(methods.get(i).getName());
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        getActivity(),
                        android.R.layout.simple_spinner_item,
                        spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.azanMethodSpinner.setAdapter(adapter);
        // Attached before setSelection below; the spinner also reports its initial selection to
        // this listener, which fills the presenter's method fields.
        binding.azanMethodSpinner.setOnItemSelectedListener(
                azanMethodListener);

        // Set the selected azan method.
        AzanMethod method =
                AzanMethod.getAzanMethodFromId(
                        AppUtils.getString(presenter.repository.getContext(), "azan"));
        // A null lookup of the id stored under "azan" falls back to EGYPT_SURVEY.
        if (method == null) {
            method = AzanMethod.EGYPT_SURVEY;
        }

        if (method != null) {
            // Set default method.
            for (int i = 0; i < methods.size(); i++) {
                // Ids are compared ignoring case and the first match wins; with no match
                // setSelection is never called.
                if (methods.get(i).getId()
                        .equalsIgnoreCase(method.getId())) {
                    binding.azanMethodSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(
                inflater,
                container,
                savedInstanceState);

        // binding is assigned only here, after the superclass call; onViewCreated and onLayoutReady both use
        // it.
        binding = (DialogFragmentAzanBinding) super.binding;
        RelativeLayout mAdViewLayout = binding.adViewLayout;

        String adUnitId = o_2.f.a(getActivity());

        // The banner is created only when the superclass supplies a banner helper; otherwise the
        // ad layout stays empty.
        if (getBannerHelper() != null) {
            getBannerHelper().createBanner(getActivity(), mAdViewLayout, adUnitId, false);
        }

        // Requested here, before DialogFragment sets the content.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_NOTHING keeps the dialog window from resizing or panning when the soft keyboard
        // opens.
        requireDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The lambdas below capture this local copy of the injected presenter.
        AzanPresenter presenter = this.presenter;
        // The date starts at the current date and time, and updateDateLabel shows it. Loading is
        // switched on and results are hidden before the lookup below starts.
        presenter.calendar = Calendar.getInstance();
        presenter.updateDateLabel();
        presenter.setLoading(true);
        presenter.setResultVisible(false);

        // Look up the location after a one second delay, then resolve its details.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = Schedulers.computation();
        // The delay is Math.max(1000L, 0L) = 1000 ms. Observable.timer emits the single value 0L
        // on the computation scheduler, so requestLocation runs on a computation thread with that
        // tick; subscribeOn(io) does not move a timer that has its own scheduler.
        Observable<Location> locationObservable = Observable.timer(Math.max(1000L, 0L), unit, scheduler)
                .map(tick -> presenter.requestLocation(tick));
        Function<Location, SingleSource<Pair<Location, String>>> mapper = location -> presenter.getLocationDetails(location);
        // flatMapSingle turns the one location into a Single of a location and string pair.
        // observeOn delivers that pair, or an error from either step, on the UI scheduler, to
        // onLocationLoaded with false or to onLocationError. Because the timer emits once, the
        // chain ends after one result.
        locationDisposable = locationObservable.flatMapSingle(mapper)
                .subscribeOn(presenter.schedulerProvider.io())
                .observeOn(presenter.schedulerProvider.ui())
                .subscribe(result -> presenter.onLocationLoaded(false, result),
                        error -> presenter.onLocationError((Throwable) error));

        return view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    public AzanPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_azan;
    }

    @Override
    public void onLayoutReady() {
        // Set up one shot callback after views have been laid out.
        binding.contentLayout.post(() -> getPresenter().resizeDialog(binding.contentLayout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Links the presenter back to this fragment so its AzanView calls reach it; onCreate runs
        // before onCreateView, which already uses the presenter.
        presenter.view = this;
    }

    @Override
    public void showDatePicker(Calendar civilCalendar) {
        // The picker opens on the date of the calendar passed in.
        DatePickerDialog dpd =
                DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    DatePickerDialog view,
                                    int year,
                                    int monthOfYear,
                                    int dayOfMonth) {
                                // Starts from the current time and replaces only year, month and
                                // day, so the time of day is that of the pick. monthOfYear goes
                                // straight into Calendar.MONTH, on the same zero-based scale as
                                // the month passed to newInstance below.
                                Calendar civilCalendar =
                                        Calendar.getInstance();
                                civilCalendar.set(Calendar.YEAR, year);
                                civilCalendar.set(Calendar.MONTH, monthOfYear);
                                civilCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // Update Azan calendar.
                                presenter.calendar = civilCalendar;
                                presenter.updateDateLabel();

                                // Prayer times are recomputed only when both a location and a
                                // method are set; otherwise only the date label changes.
                                if (presenter.location != null
                                        && presenter
                                        .azanMethod
                                        != null) {
                                    presenter.calculatePrayerTimes();
                                }
                            }
                        },
                        civilCalendar.get(Calendar.YEAR),
                        civilCalendar.get(Calendar.MONTH),
                        civilCalendar.get(Calendar.DAY_OF_MONTH));

        dpd.setVersion(DatePickerDialog.Version.VERSION_1);

        dpd.setThemeDark(o_2.B(getActivity()));

        Calendar minDate = Calendar.getInstance();
        // Calendar.set with six fields leaves MILLISECOND as it was, so both bounds keep the
        // current milliseconds; the range runs from the first second of the lower year to the last
        // second of the upper one.
        minDate.set(1901, Calendar.JANUARY, 1, 0, 0, 0);
        dpd.setMinDate(minDate);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2099, Calendar.DECEMBER, 31, 23, 59, 59);
        dpd.setMaxDate(maxDate);
        dpd.setAccentColor(ThemeColors.getAccentColor(
                getActivity()));
        // Shown through the parent fragment manager under its own tag.
        dpd.show(getParentFragmentManager(), "azanDatePickerDialog");
    }

    /**
     * Passes the chosen method id to AppUtils.putString under the "azan" key that setup reads back. It then
     * shows the method's name and description and its fajr and isha angles with a degree sign, so
     * 18 becomes "18°". Times are recalculated when a location is known.
     */
    public AdapterView.OnItemSelectedListener azanMethodListener =
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(
                        AdapterView<?> parent, View view, int position, long id) {
                    // AdapterView.INVALID_POSITION is -1, so a negative position is ignored.
                    if (position >= 0) {
                        AzanPresenter presenter = AzanDialogFragment.this.presenter;
                        AzanMethod method = AzanMethod.getAzanMethods().get(position);
                        presenter.azanMethod = method;
                        AppUtils.putString(presenter.repository.getContext(), "azan", method.getId());
                        presenter.methodName.p(method.getName());
                        presenter.methodDescription.p(method.getDescription());
                        presenter.fajrAngle.p(method.getMethod().fajrAngle + "\u00b0");
                        presenter.ishaAngle.p(method.getMethod().ishaAngle + "\u00b0");
                        if (presenter.location != null) {
                            presenter.calculatePrayerTimes();
                        }
                    }
                }

                // The previous presenter.azanMethod stays in place.
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing.
                }
            };
}
