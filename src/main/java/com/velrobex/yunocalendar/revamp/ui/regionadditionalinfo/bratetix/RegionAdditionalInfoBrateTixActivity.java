/*
 * Lists either the regions of a RegionAdditionalInfo or the zones of one chosen region; the data
 * arrives as JSON and the chosen index as an extra. The activity is the BrateTixView navigator.
 * Its onRegionSelected restarts this same activity with the chosen index and finishes the current
 * one, so each level runs as a fresh activity. onCreate rebuilds the injected model's title and
 * items only when the model is not already loading. A single-region info with no index skips
 * straight to that region's zone level.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.info.ActivityRegionAdditionalInfoBrateTixBinding;
import app.ui.base.BaseActivity;
import b.app.calendar.revamp.ui.regioninfo.picker.BrateTixCallback;
import b.app.calendar.revamp.ui.regioninfo.picker.BrateTixView;
import b.app.calendar.revamp.ui.regioninfo.picker.BrateTixViewModel;
import app.ui.base.BaseViewModel;
import app.page.list.PageListAdapter;
import b.l.b.b.f.k.o_2;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.ZoneInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class RegionAdditionalInfoBrateTixActivity
        extends BaseActivity implements
        BrateTixView {

    @Inject
    public PageListAdapter regionAdapter;

    @Inject
    public BrateTixViewModel viewModel;

    public ActivityRegionAdditionalInfoBrateTixBinding binding;

    public LinearLayoutManager layoutManager;

    //data
    public RegionAdditionalInfo additionalInfo;
    /**
     * -1 means no region is chosen and the region list is shown; any other value indexes
     * additionalInfo.getRegions() and selects that region's zone list.
     */
    public int selectedRegionIndex = -1;

    /**
     * Used by onRegionSelected to open the zone level for one region.
     */
    public static void startWithSelection(Activity activity, int previousSelectedRegionIndex, RegionAdditionalInfo info) {
        Intent intent = new Intent(activity, RegionAdditionalInfoBrateTixActivity.class);
        intent.putExtra("selected_region_index", previousSelectedRegionIndex);
        intent.putExtra("additional_info_data", info.toJson());
        activity.startActivity(intent);
    }

    /**
     * Leaves out the index extra, so onCreate falls back to -1 and starts at the region level.
     */
    public static void start(Activity activity, RegionAdditionalInfo info) {
        Intent intent = new Intent(activity, RegionAdditionalInfoBrateTixActivity.class);
        intent.putExtra("additional_info_data", info.toJson());
        activity.startActivity(intent);
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getRootViewType() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_region_additional_info_region_picker;
    }

    @Override
    public void setTitle(String title) {
        // The view model reaches this setter through navigator; it needs the action bar that
        // onCreate installs from the toolbar.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityRegionAdditionalInfoBrateTixBinding) viewDataBinding;
        viewModel.navigator = this;
        //setup toolbar
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //setup rv
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The callback is set before the adapter is attached and ties row events to this activity
        // through BrateTixCallback.
        regionAdapter.callback = new BrateTixCallback(this);
        binding.recyclerView.setAdapter(regionAdapter);
        //get bundle
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String regionsJson = bundle.getString("additional_info_data");
            // A JSON parse failure is only printed; additionalInfo then stays null, and the check
            // below closes the activity with an error toast.
            try {
                additionalInfo = RegionAdditionalInfo.fromJson(regionsJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            selectedRegionIndex = bundle.getInt("selected_region_index", -1);
        }
        if(additionalInfo == null){
            Toast.makeText(context, R.string.error_occurred, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // This block is skipped entirely while the model reports loading; otherwise the title and
        // list are rebuilt from additionalInfo and loading is cleared.
        if (!viewModel.loading.get()) {
            //set selected index to view model
            viewModel.selectedRegionIndex = selectedRegionIndex;
            //update region name
            if (additionalInfo.getRegions().size() == 1) {
                if (viewModel.selectedRegionIndex != -1) {
                    viewModel.navigator.setTitle(additionalInfo.getName());
                    viewModel.titleVisible.set(false);
                }
            } else if (viewModel.selectedRegionIndex == -1) {
                viewModel.navigator.setTitle(additionalInfo.getName());
                viewModel.titleVisible.set(false);
            } else {
                viewModel.navigator.setTitle(additionalInfo.getRegions().get(viewModel.selectedRegionIndex).getName());
                viewModel.titleVisible.set(false);
            }
            //update list
            if (additionalInfo.getRegions().size() == 1) {
                if (viewModel.selectedRegionIndex == -1) {
                    // a single region is opened right away
                    viewModel.navigator.onRegionSelected(0, additionalInfo);
                } else {
                    ArrayList<String> names = new ArrayList<>();
                    for (ZoneInfo zone : additionalInfo.getRegions().get(viewModel.selectedRegionIndex).getZones()) {
                        names.add(zone.getName());
                    }
                    viewModel.items.clear();
                    viewModel.items.addAll(names);
                }
            } else if (viewModel.selectedRegionIndex == -1) {
                ArrayList<String> names = new ArrayList<>();
                for (RegionInfo region : additionalInfo.getRegions()) {
                    names.add(region.getName());
                }
                viewModel.items.clear();
                viewModel.items.addAll(names);
            } else {
                ArrayList<String> names = new ArrayList<>();
                for (ZoneInfo zone : additionalInfo.getRegions().get(viewModel.selectedRegionIndex).getZones()) {
                    names.add(zone.getName());
                }
                viewModel.items.clear();
                viewModel.items.addAll(names);
            }
            //update views
            viewModel.setLoading(false);
            viewModel.setEmpty(false);
        }

        o_2.F(this, "Region Additional Info Region Picker Screen");
        // Ads initialisations.
        RelativeLayout linearLayout = findViewById(R.id.relative_layout_adview);
        loadBannerAd(linearLayout, o_2.f.getRegionAdditionalInfoBrateTixBannerId(this));
    }

    @Override
    public void onUserChanged(YunoUser user) {

    }

    @Override
    public void onRegionSelected(int position, RegionAdditionalInfo additionalInfo) {
        // Opens a new copy of this screen at the chosen index and finishes this one, so Back from
        // the zone list skips the region list.
        startWithSelection(this, position, additionalInfo);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            case android.R.id.home:
                // The up arrow behaves like the Back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
