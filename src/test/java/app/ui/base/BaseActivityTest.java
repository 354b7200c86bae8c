/*
 * Starts a region-info screen from an intent holding a two-region info object as JSON and checks
 * the wiring its base activity does while being created. The view model must be injected, bound to
 * the layout and shared with the base class field, with the activity as its navigator and the
 * region adapter attached to the list. A second test swaps in a plain Application without an
 * injector and expects creation to fail with dagger-android's error.
 */
package app.ui.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;


import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionInfo;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void screenGetsItsInjectedViewModelBoundToItsLayout() {
        RegionAdditionalInfo info = new RegionAdditionalInfo("Ireland", new ArrayList<>(Arrays.asList(
                new RegionInfo("Leinster", new ArrayList<>()), new RegionInfo("Munster", new ArrayList<>()))));
        // The screen reads its data from the "additional_info_data" extra as JSON, so the info
        // object is serialised with toJson().
        Intent intent = new Intent().putExtra("additional_info_data", info.toJson());

        RegionAdditionalInfoBrateTixActivity activity = Robolectric.buildActivity(RegionAdditionalInfoBrateTixActivity.class, intent).setup().get();

        assertNotNull(activity.viewModel);
        assertSame(activity.viewModel, activity.binding.viewModel);
        // The cast checks that the field seen through BaseActivity is the same object, not a
        // second instance.
        assertSame(activity.viewModel, ((BaseActivity<?, ?>) activity).viewModel);
        assertSame(activity, activity.viewModel.navigator);
        assertSame(activity.regionAdapter, activity.binding.recyclerView.getAdapter());
    }

    @Test
    @Config(application = Application.class)
    public void applicationWithoutInjectorStopsTheScreen() {
        RuntimeException error = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(RegionAdditionalInfoBrateTixActivity.class, new Intent()).create());
        // The message is checked so that only the injector failure passes, not some other
        // exception thrown during create().
        assertTrue(error.getMessage().contains("does not implement dagger.android.HasAndroidInjector"));
    }
}
