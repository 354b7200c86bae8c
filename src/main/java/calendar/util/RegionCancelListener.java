package calendar.util;

import android.content.DialogInterface;

/**
 * The region picker was cancelled (back key or a tap outside): tells the listener.
 */
public class RegionCancelListener implements DialogInterface.OnCancelListener {

    public final BrateTixListener listener;

    public RegionCancelListener(BrateTixListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onCancel();
    }
}
