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
import app.settings.base.BaseDialog;
import app.ui.base.BaseViewModel;

import b.l.b.b.f.k.o_2;
import b.l.e.h.f.a0;
import b.w.a.j.g_2;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.AzanMethod;

import e.m.d.a;
import e.m.d.q_2;
import e.m.d.x;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l.d.t_2;
import l.d.w.d_2;
import l.d.x.e.c.f_2;
import l.d.x.e.c.p_2;

/**
 * Dialog that shows prayer times for the current location and a chosen date, using a calculation
 * method picked from a spinner.
 */
public class AzanDialogFragment extends BaseDialog implements AzanView {

    public AzanPresenter presenter;
    public DialogFragmentAzanBinding binding;

    public AzanDialogFragment() {}

    /**
     * Shows a single instance: if a fragment tagged with this class's simple name is already
     * attached, nothing is shown. An IllegalStateException is printed and swallowed.
     */
    public static void show(q_2 fm) {
        try {
            x fragmentTransaction = new a(fm);

            if (fm.G(AzanDialogFragment.class.getSimpleName()) != null) {
                t.a.a.d.a(
                        "Not showing DialogFragment because previous fragment is not "
                                + "dismissed.");
                return;
            }

            fragmentTransaction.c(null);

            // Create and show the dialog.
            AzanDialogFragment newFragment = new AzanDialogFragment();
            newFragment.G2(new Bundle());
            newFragment.X2(0, R.style.CalendarCellDetailsDialog);
            newFragment.Z2(
                    fragmentTransaction,
                    AzanDialogFragment.class.getSimpleName());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissDialog() {
        T2(false, false);
    }

    @Override
    public void u2(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.u2(view, savedInstanceState);

        i0.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Setup spinner.
        List<String> spinnerArray = new ArrayList<>();
        // Spinner positions follow the order of getAzanMethods(); the selection listener relies on
        // this to map a position back to a method.
        ArrayList<AzanMethod> methods =
                AzanMethod.getAzanMethods();
        for (int i = 0; i < methods.size(); i++) {
            spinnerArray.add(methods.get(i).getName());
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        s1(),
                        android.R.layout.simple_spinner_item,
                        spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.azanMethodSpinner.setAdapter(adapter);
        binding.azanMethodSpinner.setOnItemSelectedListener(
                azanMethodListener);

        // Set the selected azan method.
        AzanMethod method =
                AzanMethod.getAzanMethodFromId(
                        a0.A0(presenter.repository.getContext(), "azan"));
        // When no method matches the stored id, EGYPT_SURVEY is used.
        if (method == null) {
            method = AzanMethod.EGYPT_SURVEY;
        }

        if (method != null) {
            // Set default method.
            for (int i = 0; i < methods.size(); i++) {
                if (methods.get(i).getId()
                        .equalsIgnoreCase(method.getId())) {
                    binding.azanMethodSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public View a2(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.a2(
                inflater,
                container,
                savedInstanceState);

        // binding is assigned only here, after the superclass call; u2 and onLayoutReady both use
        // it.
        binding = (DialogFragmentAzanBinding) viewDataBinding;
        RelativeLayout mAdViewLayout = binding.adViewLayout;

        String adUnitId = o_2.f.a(s1());

        // The banner loads only when an ad manager is available.
        if (getAdManager() != null) {
            getAdManager().loadBannerAd(s1(), mAdViewLayout, adUnitId, false);
        }

        i0.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        AzanPresenter presenter = this.presenter;
        // The presenter starts on today's date, in a loading state with results hidden, until the
        // location resolves.
        presenter.calendar = Calendar.getInstance();
        presenter.updateDateLabel();
        presenter.setLoading(true);
        presenter.setResultVisible(false);

        // Look up the location after a one second delay, then resolve its details.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        l.d.o_2 scheduler = l.d.z.a.b_4;
        l.d.x.b.b_2.a(unit, "unit is null");
        l.d.x.b.b_2.a(scheduler, "scheduler is null");
        l.d.j_2 locationObservable = new p_2(Math.max(1000L, 0L), unit, scheduler)
                .d(tick -> presenter.requestLocation(tick));
        // Each location is mapped to its details. The work runs on io, results arrive on ui, and
        // errors go to onLocationError.
        d_2<Location, t_2> mapper = location -> presenter.getLocationDetails(location);
        l.d.x.b.b_2.a(mapper, "mapper is null");
        new f_2<>(locationObservable, mapper, false)
                .h(presenter.schedulerProvider.io())
                .e(presenter.schedulerProvider.ui())
                .f(result -> presenter.onLocationLoaded(false, (e.h.l.b_2) result),
                        error -> presenter.onLocationError((Throwable) error),
                        l.d.x.b.a.b_4,
                        l.d.x.b.a.c);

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
    public int getLayoutId() {
        return R.layout.dialog_fragment_azan;
    }

    @Override
    public void onLayoutReady() {
        // Set up one shot callback after views have been laid out.
        binding.contentLayout.post(() -> getPresenter().resizeDialog(binding.contentLayout));
    }

    @Override
    public void W1(Bundle savedInstanceState) {
        super.W1(savedInstanceState);

        presenter.view = this;
    }

    @Override
    public void showDatePicker(Calendar civilCalendar) {
        g_2 dpd =
                g_2.i3(
                        new g_2.b_2() {
                            @Override
                            public void a(
                                    g_2 view,
                                    int year,
                                    int monthOfYear,
                                    int dayOfMonth) {
                                // A fresh Calendar keeps the current time of day; only year, month
                                // and day come from the picker. The month is zero-based, like the
                                // Calendar.MONTH value passed in as the start.
                                Calendar civilCalendar =
                                        Calendar.getInstance();
                                civilCalendar.set(Calendar.YEAR, year);
                                civilCalendar.set(Calendar.MONTH, monthOfYear);
                                civilCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // Update Azan calendar.
                                presenter.calendar = civilCalendar;
                                presenter.updateDateLabel();

                                // Times are recalculated only when both a location and a method
                                // are known; otherwise only the date label changes.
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

        dpd.P0 = g_2.d_2.VERSION_1;

        dpd.o3(o_2.B(s1()));

        // The selectable range is 1 Jan 1901 to 31 Dec 2099. The minimum is set at 00:00:00 and
        // the maximum at 23:59:59, so both end days can be picked.
        Calendar minDate = Calendar.getInstance();
        minDate.set(1901, Calendar.JANUARY, 1, 0, 0, 0);
        dpd.n3(minDate);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2099, Calendar.DECEMBER, 31, 23, 59, 59);
        dpd.m3(maxDate);
        dpd.l3(ThemeColors.getAccentColor(
                s1()));
        dpd.a3(D1(), "azanDatePickerDialog");
    }

    /**
     * Passes the chosen method id to a0.l1 under the "azan" key that setup reads back. It then
     * shows the method's name and description and its fajr and isha angles with a degree sign, so
     * 18 becomes "18°". Times are recalculated when a location is known.
     */
    public AdapterView.OnItemSelectedListener azanMethodListener =
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(
                        AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 0) {
                        AzanPresenter presenter = AzanDialogFragment.this.presenter;
                        AzanMethod method = AzanMethod.getAzanMethods().get(position);
                        presenter.azanMethod = method;
                        a0.l1(presenter.repository.getContext(), "azan", method.getId());
                        presenter.methodName.p(method.getName());
                        presenter.methodDescription.p(method.getDescription());
                        presenter.fajrAngle.p(method.getMethod().a + "\u00b0");
                        presenter.ishaAngle.p(method.getMethod().b_4 + "\u00b0");
                        if (presenter.location != null) {
                            presenter.calculatePrayerTimes();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing.
                }
            };
}
