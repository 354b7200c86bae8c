/*
 * Handles a tap on a promo row by logging the click with the app's name and then opening that
 * app's store page by its package name.
 */
package app.promo.ui;

import android.view.View;

import b.l.b.b.f.k.o_2;

import calendar.util.CalendarUtil;

import com.velrobex.promoapp.PromoApp;
import com.velrobex.promoapp.PromoAppActivity.PromoItemHandler;

public class PromoItemClickListener implements View.OnClickListener {

    public final PromoAppAdapter.OnPromoClickListener listener;
    public final PromoApp app;

    public PromoItemClickListener(PromoAppAdapter.PromoViewHolder viewHolder,
                                  PromoAppAdapter.OnPromoClickListener listener,
                                  PromoApp app) {

        this.listener = listener;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // The listener passed through the adapter must be a PromoItemHandler, which exposes the
        // activity whose context both calls need; any other type fails here with a
        // ClassCastException.
        PromoItemHandler handler = (PromoItemHandler) listener;
        o_2.E(handler.activity.context, "Action", "Clicked Promo App - " + app.getName());
        CalendarUtil.openAppInPlayStore(handler.activity.context, app.getPackageName());
    }
}
