package b.app.calendar.revamp.ui.regioninfo.picker;

import app.page.list.PageItem;

import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;

/**
 * Row taps of the picker list. On the region level a tap picks that region; the zone level
 * lists zones only.
 */
public class BrateTixCallback implements PageItem.PageCallback {

    public final RegionAdditionalInfoBrateTixActivity activity;

    public BrateTixCallback(RegionAdditionalInfoBrateTixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageLoaded(String title, int position) {
        if (activity.selectedRegionIndex == -1) {
            activity.onRegionSelected(position, activity.additionalInfo);
        }
    }

    @Override
    public void onChanged() {
    }
}
