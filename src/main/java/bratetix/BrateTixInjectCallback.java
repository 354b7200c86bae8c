/*
 * Runs dependency injection for the BrateTix activity once its context is ready. onReady checks
 * and sets the activity's injected flag, casts the activity's generated component to
 * BrateTixComponent, and injects the activity through it.
 */
package bratetix;

import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.Hilt_RegionAdditionalInfoBrateTixActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;

import contextready.ContextReadyListener;

public final class BrateTixInjectCallback implements ContextReadyListener {

    public final Hilt_RegionAdditionalInfoBrateTixActivity activity;

    public BrateTixInjectCallback(Hilt_RegionAdditionalInfoBrateTixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        // The flag is set before injecting, so repeated onReady calls inject only once.
        if (!this.activity.injected) {
            this.activity.injected = true;
            BrateTixComponent component = (BrateTixComponent) this.activity.generatedComponent();
            RegionAdditionalInfoBrateTixActivity pickerActivity = (RegionAdditionalInfoBrateTixActivity) this.activity;
            component.inject(pickerActivity);
        }
    }

}
