package calendar.util;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.model.Region;

/**
 * A tap on the region picker's row {@code which}: hands the region whose key sits at the same
 * index of {@code regionValues} to the listener and closes the picker.
 */
public class RegionClickListener implements DialogInterface.OnClickListener {

    public final String[] regionValues;
    public final BrateTixListener listener;

    public RegionClickListener(String[] regionValues, BrateTixListener listener) {
        this.regionValues = regionValues;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onRegionSelected(Region.regionStringKeyToRegion(regionValues[which]));
        dialog.dismiss();
    }
}
