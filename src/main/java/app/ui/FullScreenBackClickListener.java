/*
 * Click handler that makes a full screen image activity act as if the system back button were
 * pressed, so the tap follows the activity's own back handling.
 */
package app.ui;

import android.view.View;

import com.velrobex.yunocalendar.activity.FullScreenImageActivity;

public final class FullScreenBackClickListener implements View.OnClickListener {
    public final FullScreenImageActivity activity;

    public FullScreenBackClickListener(final FullScreenImageActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onBackPressed();
    }
}
