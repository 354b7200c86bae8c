/*
 * Robolectric tests for the region screen, driven the way a caller drives it. start() is called on
 * a plain host activity, and the intent it records is replayed into a built screen. When a row is
 * picked, the intent that row starts is replayed again to reach the zone list. The helpers info
 * and region build the model for a country named Ireland, launch sets the screen up and drains the
 * main looper, and rows reads each laid-out row's text. Two tests follow the region-then-zone
 * path, one of them through the single-region shortcut, and one checks that unparsable data closes
 * the screen.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.ZoneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegionAdditionalInfoBrateTixActivityTest {

    static RegionAdditionalInfo info(RegionInfo... regions) {
        // The first argument becomes the title of the region list's action bar, as the first test
        // checks.
        return new RegionAdditionalInfo("Ireland", new ArrayList<>(Arrays.asList(regions)));
    }

    static RegionInfo region(String name, String... zones) {
        ArrayList<ZoneInfo> list = new ArrayList<>();
        for (String zone : zones) {
            list.add(new ZoneInfo(zone));
        }
        return new RegionInfo(name, list);
    }

    /** Starts the screen from a caller the way the home screen does and returns what it shows. */
    static RegionAdditionalInfoBrateTixActivity launch(Intent intent) {
        RegionAdditionalInfoBrateTixActivity activity = Robolectric.buildActivity(RegionAdditionalInfoBrateTixActivity.class, intent).setup().get();
        // Runs whatever the screen posted to the main looper during setup, so that rows and
        // started intents are in place when the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<String> rows(RegionAdditionalInfoBrateTixActivity activity) {
        RecyclerView list = activity.binding.recyclerView;
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, so a list taller than the window would report just its
        // visible rows; the tests keep every list short.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row view is cast straight to TextView, so a row layout with nested views would
            // throw ClassCastException here.
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsRegionsAndPickingOneListsItsZones() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only records an intent on the home shadow; no screen exists until launch replays
        // that intent.
        RegionAdditionalInfoBrateTixActivity.start(home, info(region("Leinster", "Dublin", "Kildare"), region("Munster", "Cork")));

        RegionAdditionalInfoBrateTixActivity regions = launch(shadowOf(home).getNextStartedActivity());
        assertEquals(Arrays.asList("Leinster", "Munster"), rows(regions));
        assertEquals("Ireland", regions.getSupportActionBar().getTitle());

        // Clicking the first row (Leinster) must finish the region list and start the next screen,
        // as the assertions on either side check.
        regions.binding.recyclerView.getChildAt(0).performClick();
        assertTrue(regions.isFinishing());

        RegionAdditionalInfoBrateTixActivity zones = launch(shadowOf(regions).getNextStartedActivity());
        assertEquals(Arrays.asList("Dublin", "Kildare"), rows(zones));
        // The zone list takes the picked region's name as its title in place of the country name.
        assertEquals("Leinster", zones.getSupportActionBar().getTitle());
    }

    @Test
    public void singleRegionOpensItsZonesAtOnce() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RegionAdditionalInfoBrateTixActivity.start(home, info(region("Connacht", "Galway")));

        RegionAdditionalInfoBrateTixActivity regions = launch(shadowOf(home).getNextStartedActivity());
        // With only one region the screen finishes during setup without a click, and the intent it
        // started already carries index 0.
        assertTrue(regions.isFinishing());
        Intent next = shadowOf(regions).getNextStartedActivity();
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, next.getIntExtra("selected_region_index", -1));

        RegionAdditionalInfoBrateTixActivity zones = launch(next);
        assertEquals(Arrays.asList("Galway"), rows(zones));
    }

    @Test
    public void missingInfoClosesTheScreen() {
        Intent intent = new Intent();
        intent.putExtra("additional_info_data", "not json");
        // Only create() runs, so the screen has to finish inside onCreate when the data extra
        // cannot be parsed as JSON.
        RegionAdditionalInfoBrateTixActivity activity = Robolectric.buildActivity(RegionAdditionalInfoBrateTixActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
