package b.app.calendar.revamp.ui.regioninfo.picker;

import app.ui.base.BaseView;

import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;

/**
 * The region-info picker screen as its view model drives it.
 */
public interface BrateTixView extends BaseView {

    void setTitle(String title);

    void onRegionSelected(int position, RegionAdditionalInfo additionalInfo);
}
