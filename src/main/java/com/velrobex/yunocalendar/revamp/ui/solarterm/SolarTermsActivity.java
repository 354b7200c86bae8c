/*
 * Shows the solar terms of one year in a vertical list that the injected presenter fills.
 * startWithYear puts the year in the intent extras. onCreate wires the binding, presenter, adapter
 * and toolbar, reads the year and asks the presenter to load it; a missing year closes the screen
 * with an error toast. The toolbar's year item shows the current year and opens a dialog of nearby
 * years. YearSelectListener, and MoreYearsListener after it, write the public year field and the
 * item title and reload through the same presenter, so this activity's state is shared with those
 * listeners.
 */
package com.velrobex.yunocalendar.revamp.ui.solarterm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.BaseViewModel;
import app.databinding.info.ActivitySolarTermsBinding;
import app.ui.base.BaseActivity;
import b.apps.calendar.revamp.ui.solarterm.SolarTermsAdapterListener;
import b.apps.calendar.revamp.ui.solarterm.SolarTermsPresenter;
import b.apps.calendar.revamp.ui.solarterm.SolarTermsView;
import b.apps.calendar.revamp.ui.solarterm.adapter.SolarTermsAdapter;
import calendar.util.CalendarUtil;
import b.apps.calendar.widget.ListItemDecoration;
import app.billing.purchase.CalendarHelper;
import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class SolarTermsActivity extends BaseActivity implements SolarTermsView {

    @Inject
    public SolarTermsAdapter adapter;
    @Inject
    public SolarTermsPresenter presenter;
    public ActivitySolarTermsBinding binding;
    public LinearLayoutManager layoutManager;
    /**
     * -1 means no year was given; onCreate treats it as missing input and finishes.
     */
    public int year = -1;

    /**
     * The "year" key must match the one onCreate reads back.
     */
    public static void startWithYear(Activity activity, int year) {
        Intent intent = new Intent(activity, SolarTermsActivity.class);
        intent.putExtra("year", year);
        activity.startActivity(intent);
    }

    @Override
    public void onUserLoaded(YunoUser YunoUser) {

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_solar_terms;
    }

    @Override
    public BaseViewModel getViewModel() {
        // The injected presenter also serves as this screen's view model for the base class.
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and hands off to backHandler only when no drawer is
        // open.
        if (isDrawerOpen(this)) {
            closeDrawer();
        } else {
            backHandler.handle();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is read only after super.onCreate has returned, and the toolbar and recycler
        // setup below depend on it.
        binding = (ActivitySolarTermsBinding) viewDataBinding;
        // The view is attached before loadYear so the presenter has a view to report to.
        presenter.view = this;
        setToolbar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Listener and language go onto the adapter before it is attached to the list.
        adapter.listener = new SolarTermsAdapterListener(this);
        adapter.language = CalendarHelper.getPreferredLanguage(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ListItemDecoration(adapter));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "year" key also gives -1.
            year = extras.getInt("year", -1);
        }
        // For example, a start without extras leaves year at -1, so the toast shows and the return
        // skips loading, analytics and ads.
        if (year == -1) {
            Toast.makeText(context, R.string.error_occurred, Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        getSupportActionBar().setTitle(getString(R.string.solar_terms_title));
        // No new load starts while the presenter reports one already in progress.
        if (!presenter.isLoading.get()) {
            presenter.loadYear(year);
        }

        // Analytics
        o_2.F(this, "Solar Terms Screen");
        // The event label carries the year, e.g. year 1999 gives "Year 1999".
        o_2.E(this, "Solar Terms", "Year " + year);

        // Ads
        showBannerAd((RelativeLayout) findViewById(R.id.relative_layout_adview), o_2.f.a(this));
        showNativeAd(o_2.f.b(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_solar_terms_screen, menu);

        MenuItem item = menu.findItem(R.id.action_year);
        // onCreate has already set year, so the item starts with the loaded year as its title.
        item.setTitle(String.valueOf(year));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // this is when the home button on the Toolbar is clicked
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_year:
                // The dialog lists the nearby years followed by one extra "more years" entry;
                // YearSelectListener treats any index at or past years.size() as that entry.
                ArrayList<Integer> years = CalendarUtil.nearbyYears();
                ArrayList<String> yearsAsString = new ArrayList<>();
                for (int y : years) {
                    yearsAsString.add(String.valueOf(y));
                }
                yearsAsString.add(getString(R.string.solar_terms_more_years));
                // The menu item is passed along so the listener can change its title after a
                // choice.
                AppUtils.showListDialog(this, yearsAsString, new YearSelectListener(this, item));
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }
}
