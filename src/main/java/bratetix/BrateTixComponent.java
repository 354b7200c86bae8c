/*
 * Declares the injection entry point that fills in a RegionAdditionalInfoBrateTixActivity's
 * dependencies.
 */
package bratetix;

import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;

public interface BrateTixComponent {

    void inject(RegionAdditionalInfoBrateTixActivity activity);

}
