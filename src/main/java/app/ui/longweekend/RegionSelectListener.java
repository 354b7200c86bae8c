/*
 * Handles the BrateTix region choice: stores the region id on the fragment, then hides the prompt
 * and starts the load.
 */
package app.ui.longweekend;

import calendar.util.BrateTixListener;

import com.velrobex.yunocalendar.model.Region;

public class RegionSelectListener implements BrateTixListener {

    public final LongWeekendFragment fragment;

    public RegionSelectListener(LongWeekendFragment longWeekendFragment) {
        this.fragment = longWeekendFragment;
    }

    @Override
    public void onRegionSelected(Region region) {
        fragment.regionId = (region.getId());
        fragment.hidePromptAndLoad();
    }

    @Override
    public void onCancel() {

    }
}
