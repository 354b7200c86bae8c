package app.core.calendar.screens.ui.regionadditionalinfo.zonepicker;

import app.page.list.PageItem;

import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerActivity;

/**
 * Row taps of the zone list. The zones are the last level of the region info, so a tap opens
 * nothing further.
 */
public class RegionAdditionalInfoZonePickerCallback implements PageItem.PageCallback {

    public final RegionAdditionalInfoZonePickerActivity activity;

    public RegionAdditionalInfoZonePickerCallback(RegionAdditionalInfoZonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageLoaded(String title, int position) {
    }

    @Override
    public void onChanged() {
    }
}
