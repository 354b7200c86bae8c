package calendar.util.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.BaseViewHolder;

import com.velrobex.irelandcalendar.R;

/**
 * A list row that shows one native ad: a card (the row's item view) around the ad network's ad
 * view. The adapter fills the ad view through the network's bind helper, so bind does nothing.
 */
public class NativeAdItemHolder extends BaseViewHolder {

    public NativeAdItemHolder(View itemView) {
        super(itemView);
    }

    public static NativeAdItemHolder create(ViewGroup parent, int layout) {
        return new NativeAdItemHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public View getAdView() {
        return itemView.findViewById(R.id.native_ad_view);
    }

    @Override
    public void bind(int pos, Object item) {
    }
}
