/*
 * Shows the zones of one region as a vertical list, taken from a RegionAdditionalInfo passed as
 * JSON in the launching intent. onCreate parses the "additional_info_data" and
 * "selected_region_index" extras and closes the screen with an error toast if either is unusable.
 * It then sets the toolbar title and copies the selected region's zone names into the injected
 * presenter's zoneNames list. The injected PageListAdapter gets a
 * RegionAdditionalInfoZonePickerCallback built on this activity before it is attached to the
 * RecyclerView. The presenter is also handed to the base class through getViewModel.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.info.ActivityRegionAdditionalInfoZonePickerBinding;
import app.page.list.PageListAdapter;
import app.ui.base.BaseView;
import app.ui.base.BaseViewModel;

import b.l.b.b.f.k.o_2;
import app.ui.base.BaseActivity;
import app.core.calendar.screens.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerCallback;
import app.core.calendar.screens.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerPresenter;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.ZoneInfo;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Activity for the Region Additional Info Zone Picker
 * screen. Displays a zone picker (recycler view) for the user to select a
 * particular region's zone.
 */
public class RegionAdditionalInfoZonePickerActivity extends BaseActivity implements BaseView {

    public ActivityRegionAdditionalInfoZonePickerBinding binding;
    public LinearLayoutManager layoutManager;

    /**
     * Injected; it receives this activity as its view in onCreate and is the model returned by
     * getViewModel.
     */
    @Inject
    public RegionAdditionalInfoZonePickerPresenter presenter;

    @Inject
    public PageListAdapter adapter;

    public RegionAdditionalInfo regionAdditionalInfo;
    /**
     * The -1 default means no region was chosen; onCreate aborts the screen while it stays -1.
     */
    public int selectedRegionIndex = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_region_additional_info_zone_picker;
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    public int getToolbarMode() {
        return 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityRegionAdditionalInfoZonePickerBinding) viewDataBinding;
        presenter.view = this;
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The callback is built on this activity, so the adapter can reach the screen that hosts
        // it.
        adapter.callback = new RegionAdditionalInfoZonePickerCallback(this);
        binding.recyclerView.setAdapter(adapter);

        Bundle args = getIntent().getExtras();

        if (args != null) {
            String jsonRegionAdditionalInfo = args.getString("additional_info_data");
            try {
                // A parse failure is only printed, which leaves regionAdditionalInfo null so the
                // check below ends the screen.
                regionAdditionalInfo = RegionAdditionalInfo.fromJson(jsonRegionAdditionalInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Bundle.getInt yields 0 for a missing key, so -1 survives only when there are no
            // extras at all or the extra itself is -1.
            selectedRegionIndex = args.getInt("selected_region_index");
        }

        if (regionAdditionalInfo == null || selectedRegionIndex == -1) {
            Toast.makeText(context, R.string.error_occurred, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // With two or more regions the title names the chosen one, for example the second region's
        // name for index 1; with a single region the title is the name of the whole
        // RegionAdditionalInfo.
        if (regionAdditionalInfo.getRegions().size() > 1) {
            getSupportActionBar().setTitle(regionAdditionalInfo.getRegions().get(selectedRegionIndex).getName());
        } else {
            getSupportActionBar().setTitle(regionAdditionalInfo.getName());
        }

        // Fill the presenter's list with the zone names of the selected region
        if (!presenter.loadingState.isLoading) {
            ArrayList<String> zoneNames = new ArrayList<>();
            for (ZoneInfo zoneInfo : regionAdditionalInfo.getRegions().get(selectedRegionIndex).getZones()) {
                zoneNames.add(zoneInfo.getName());
            }
            // Clearing first replaces the list rather than appending, so names are not duplicated
            // when onCreate runs again on the same presenter.
            presenter.zoneNames.clear();
            presenter.zoneNames.addAll(zoneNames);
            presenter.setHasData(true);
            presenter.setLoading(false);
        }

        o_2.F(this, "Region Additional Info Zone Picker Screen");

        loadBannerAd((RelativeLayout) findViewById(R.id.relative_layout_adview), o_2.f.a(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the system back action.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onUserChanged(@Nullable YunoUser user) {
        // No implementation
    }
}
