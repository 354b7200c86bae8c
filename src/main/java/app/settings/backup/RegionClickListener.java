/*
 * Applies a region picked in the settings dialog: when its id differs from the saved region, it
 * stores the region as JSON, clears the cached calendar-year data, posts a label update event and
 * restarts the main screen. Choosing the region already saved does nothing.
 */
package app.settings.backup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import app.billing.purchase.CalendarHelper;
import app.calendar.core.settings.loader.CalYearLoader;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenRegionLabelEvent;
import com.velrobex.yunocalendar.model.Region;
import com.velrobex.yunocalendar.revamp.ui.main.MainActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;

public class RegionClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity settingsActivity;

    public RegionClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Update region only if it has changed
        String[] key = settingsActivity.getResources().getStringArray(R.array.array_regions_id_include_all);

        Region oldRegion = CalendarHelper.getSavedRegion(SettingsActivity.s2(settingsActivity));
        Region newRegion = Region.regionStringKeyToRegion(key[which]);
        // Regions are compared by id, not by object identity, so a freshly parsed copy of the
        // saved region counts as unchanged.
        if(oldRegion.getId() != newRegion.getId()) {//If region has changed

            // The region is saved before the cache is cleared and before the restart is posted.
            AppUtils.putString(settingsActivity.context, "regionToShowDataKey", newRegion.toJson());
            o_2.E(settingsActivity, "Changed Region", "Changed to " + newRegion.getName(settingsActivity.context));
            settingsActivity.showLoading(R.string.loading);

            //Clear loaded cal year data stored cache
            CalYearLoader.clearCache();

            EventBus.getDefault().post(new UpdateSettingsScreenRegionLabelEvent(newRegion));

            // Posted to run after the click returns; the restart mirrors the language and theme
            // listeners, replacing the task with a new MainActivity without animation and tagging
            // the intent with CHANGED_REGION.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SettingsActivity.t2(settingsActivity), MainActivity.class);
                    intent.putExtra("MAIN_ACTIVITY_MESSAGE", "CHANGED_REGION");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    settingsActivity.overridePendingTransition(0, 0);
                    settingsActivity.finish();
                    settingsActivity.overridePendingTransition(0, 0);
                    settingsActivity.startActivity(intent);
                }
            });
        }
    }

}
