/*
 * Runs on the UI thread once the promo apps are parsed. It builds a new adapter over the list with
 * the activity's click listener, attaches it to the activity's RecyclerView with a vertical linear
 * layout, and then closes the progress dialog.
 */
package app.promo.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrobex.promoapp.PromoAppActivity;
import com.velrobex.promoapp.PromoAppActivity.PromoActivityRef;

import java.util.ArrayList;

public class PromoListSetup implements Runnable {

    public final PromoActivityRef activityRef;

    public final ArrayList promoApps;

    public PromoListSetup(
            PromoActivityRef activityRef,
            ArrayList promoApps) {

        this.activityRef = activityRef;
        this.promoApps = promoApps;
    }

    @Override
    public void run() {
        final PromoAppActivity activity = activityRef.activity;

        activity.adapter = new PromoAppAdapter(promoApps, activity.listener);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
        // Declares that item changes never resize the RecyclerView itself, which saves full layout
        // passes.
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setAdapter(activity.adapter);

        PromoAppActivity.dismissProgressDialog(activity);
    }
}
