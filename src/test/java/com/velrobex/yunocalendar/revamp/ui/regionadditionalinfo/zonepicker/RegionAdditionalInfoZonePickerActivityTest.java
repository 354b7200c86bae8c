/*
 * Robolectric tests for the zone list screen, fed directly with the two extras the region list
 * sends: the region data as JSON and the zero-based index of the chosen region. region builds
 * model entries, intent packs the extras, and rows reads the text of the laid-out rows. One test
 * checks that index 1 picks the second region's zones and title. The other checks that unreadable
 * JSON finishes the screen with an error toast.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.ZoneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegionAdditionalInfoZonePickerActivityTest {

    static RegionInfo region(String name, String... zones) {
        ArrayList<ZoneInfo> list = new ArrayList<>();
        for (String zone : zones) {
            list.add(new ZoneInfo(zone));
        }
        return new RegionInfo(name, list);
    }

    /** Nothing in the app starts this screen; the intent carries what the region picker sends. */
    static Intent intent(String json, int index) {
        Intent intent = new Intent();
        intent.putExtra("additional_info_data", json);
        // The index counts from zero into the region list; the first test passes 1 for the second
        // region.
        intent.putExtra("selected_region_index", index);
        return intent;
    }

    static List<String> rows(RegionAdditionalInfoZonePickerActivity activity) {
        RecyclerView list = activity.binding.recyclerView;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsTheZonesOfTheChosenRegion() {
        RegionAdditionalInfo info = new RegionAdditionalInfo("Ireland", new ArrayList<>(Arrays.asList(
                region("Leinster", "Dublin", "Kildare"), region("Munster", "Cork", "Kerry", "Clare"))));
        // The JSON comes from the model's own toJson, and index 1 selects Munster, so its three
        // zones in model order are expected rather than Leinster's two.
        RegionAdditionalInfoZonePickerActivity activity = Robolectric.buildActivity(RegionAdditionalInfoZonePickerActivity.class, intent(info.toJson(), 1)).setup().get();
        // Lets layout work posted during setup run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Cork", "Kerry", "Clare"), rows(activity));
        assertEquals("Munster", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void unreadableInfoClosesTheScreen() {
        // create() alone: the failure path must finish the activity during onCreate.
        RegionAdditionalInfoZonePickerActivity activity = Robolectric.buildActivity(RegionAdditionalInfoZonePickerActivity.class, intent("not json", 0)).create().get();
        assertTrue(activity.isFinishing());
        // ShadowToast keeps the last toast shown, so this confirms the error string was shown as
        // the screen closed.
        assertEquals(activity.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
    }
}
