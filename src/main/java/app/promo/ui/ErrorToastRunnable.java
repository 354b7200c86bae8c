/*
 * Runs on the UI thread when loading the promo list fails. It closes the progress dialog, shows
 * the message as a short toast, and then finishes the activity, so the user leaves the screen.
 */
package app.promo.ui;

import android.widget.Toast;

import com.velrobex.promoapp.PromoAppActivity;
import com.velrobex.promoapp.PromoAppActivity.PromoActivityRef;

public class ErrorToastRunnable implements Runnable {

    public final PromoActivityRef activityRef;
    public final String message;

    public ErrorToastRunnable(PromoActivityRef activityRef,
                              String message) {

        this.activityRef = activityRef;
        this.message = message;
    }

    @Override
    public void run() {
        PromoAppActivity.dismissProgressDialog(activityRef.activity);
        Toast.makeText(activityRef.activity.context, message, Toast.LENGTH_SHORT).show();
        activityRef.activity.finish();
    }
}
