/*
 * Airport picker screen. launch says whether a departure or a return airport is wanted. onCreate
 * wires the binding, the adapter and the search listener, points presenter.view at this activity
 * and observes presenter.airportsLiveData, whose lists showAirports copies into
 * presenter.selectedAirport. Submitted queries go to the data manager's getAirports, and only
 * departure searches try nearby airports when location permission is held. selectAirport returns
 * the choice as JSON with RESULT_OK and finishes.
 */
package com.velrobex.yunocalendar.revamp.ui.ralbelia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;
import app.ralbelia.RalbeLiaAdapterListener;
import app.ralbelia.RalbeLiaView;
import app.ralbelia.RalbeLiaViewModel;
import app.ralbelia.adapter.AirportListAdapter;
import app.ui.base.BaseActivity;
import app.calendar.repository.CalendarSettings;
import app.databinding.info.ActivityRalbeLiaBinding;
import app.ui.base.BaseViewModel;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import l.d.p_2;
import lib.permission.PermissionCallback;

public class RalbeLiaActivity extends BaseActivity implements RalbeLiaView {

    /**
     * Intent extra key shared by launch and onCreate; a missing extra is handled like a
     * return-airport search.
     */
    private static final String IS_DEPARTURE = "isDeparture";

    public ActivityRalbeLiaBinding binding;

    @Inject
    public RalbeLiaViewModel presenter;

    @Inject
    public AirportListAdapter adapter;

    public LinearLayoutManager layoutManager;

    public static void launch(final Activity activity, final boolean isDeparture) {
        final Intent intent = new Intent(activity, RalbeLiaActivity.class);
        intent.putExtra(IS_DEPARTURE, isDeparture);

        // A separate request code for each mode lets the caller's onActivityResult tell which
        // airport came back.
        if (isDeparture) {
            activity.startActivityForResult(intent, 5560);
        } else {
            activity.startActivityForResult(intent, 5561);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_airport_search;
    }

    @Override
    public void onRetry() {
        // Clears the query without submitting it (second argument false), so no search runs and
        // the current list stays.
        binding.searchView.setQuery("", false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityRalbeLiaBinding) viewDataBinding;
        // The view model calls back through this field, so it is set before the search listener
        // and location calls below can start work.
        presenter.view = this;

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.listener = new RalbeLiaAdapterListener(this);
        binding.recyclerView.setAdapter(adapter);

        // observe ties delivery to this activity's lifecycle, so lists stop arriving once it is
        // destroyed.
        presenter.airportsLiveData.observe(this, this::showAirports);

        getSupportActionBar().setTitle(R.string.airport_search_toolbar_title);
        o_2.F(this, "Airport Search Screen");
        showBannerAd((RelativeLayout) findViewById(R.id.relative_layout_adview), o_2.f.a(this));

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(final String newText) {
                // Returning false leaves typing to SearchView's default handling; searches run
                // only on submit.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(final String query) {
                // For querying result
                final RalbeLiaViewModel viewModel = presenter;
                if (TextUtils.isEmpty(query)) {
                    // An empty submit resets lastQuery and clears the list; adding the empty list
                    // afterwards changes nothing.
                    viewModel.lastQuery = "";
                    ArrayList<Airport> emptyList = new ArrayList<>();
                    viewModel.selectedAirport.clear();
                    viewModel.selectedAirport.addAll(emptyList);
                } else if (TextUtils.equals(viewModel.lastQuery, query) && !viewModel.selectedAirport.isEmpty()) {
                    // Same query with results already shown => show the nearby header again
                    viewModel.headerVisible.set(true);
                    viewModel.headerText.set(viewModel.getString(R.string.airport_search_nearby));
                } else {
                    // lastQuery is recorded before the request returns. For example, if "dub" is
                    // submitted twice, the first submit fetches and the second only reshows the
                    // header when results are already listed; with an empty list it fetches again.
                    viewModel.lastQuery = query;
                    // The loading state is shown and any old error is hidden before the request
                    // starts.
                    viewModel.setLoading(true);
                    viewModel.setShowError(false);
                    // The subscription goes into the view model's disposables; the lambdas pass
                    // the airport list to onAirportsLoaded and any failure to onSearchError.
                    viewModel.disposables.add(((CalendarSettings) viewModel.dataManager).getAirports(query).d(p_2::g)
                            .l(viewModel.schedulerProvider.io()).i(viewModel.schedulerProvider.ui())
                            .j(airports -> viewModel.onAirportsLoaded((ArrayList) airports),
                                    throwable -> viewModel.onSearchError(throwable)));
                }
                // Runs after every branch; getCurrentFocus returns null when no view has focus,
                // hence the check.
                View view = RalbeLiaActivity.this.getCurrentFocus();
                if (view != null) {
                    ((InputMethodManager) RalbeLiaActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE)
                    ).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // true tells SearchView the submit was handled, so it skips its default search
                // action.
                return true;
            }
        });
        binding.expandButton.setOnClickListener(this::expandSearch);

        // Opens the search field on entry instead of showing only the icon.
        binding.searchView.setIconified(false);

        // Check user is selecting departure or return airport
        // Since Android 6.0, users can deny permission to access their location => Only display text input, no NearbyAirport

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getBoolean(IS_DEPARTURE)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted => Start finding nearby airports
                    presenter.requestLocation();

                } else {
                    // Permission denied => Only display text input
                    presenter.cancelNearby();
                }

            } else {
                // Remove NearbyAirport since user selecting return airport
                presenter.cancelNearby();
            }
        } else {// No extras passed => Don't enable NearbyAirport
            presenter.cancelNearby();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        // The toolbar up button acts like back; no result is set, so the caller receives
        // RESULT_CANCELED.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void expandSearch(final View view) {
        // Only expands when collapsed, so taps on an open field leave the query alone.
        if (binding.searchView.isIconified()) {
            binding.searchView.setIconified(false);
        }
    }

    /**
     * Asks for location permission and, once it is granted, starts the nearby-airport lookup; on
     * denial nothing happens and only text search remains.
     */
    @Override
    public void showLoading() {
        // Check permission
        AppUtils.requestLocationPermission(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                presenter.requestLocation();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * Clearing first replaces rather than appends, so results from an earlier query never mix with
     * new ones.
     */
    public void showAirports(final List<Airport> airports) {
        presenter.selectedAirport.clear();
        presenter.selectedAirport.addAll(airports);
    }

    /**
     * The airport travels as a Gson JSON string under "airport", so the caller must parse it back
     * with Gson into an Airport.
     */
    @Override
    public void selectAirport(final Airport airport) {
        o_2.E(this, "RalbeLiaActivity", "Selected " + airport.getCode());
        final Intent intent = new Intent();
        intent.putExtra("airport", new com.google.gson.Gson().toJson(airport));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    /**
     * User changes are ignored on this screen.
     */
    @Override
    public void onUserChanged(YunoUser user) {
    }
}
