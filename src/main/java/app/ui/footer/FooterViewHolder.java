package app.ui.footer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.base.BaseViewHolder;

import com.velrobex.irelandcalendar.R;

/**
 * The row at the end of a list while more of it is loading: a progress wheel.
 */
public class FooterViewHolder extends BaseViewHolder<Object> {

    public FooterViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading_footer, parent, false));
    }

    public static FooterViewHolder create(ViewGroup parent) {
        return new FooterViewHolder(parent);
    }

    @Override
    public void bind(int pos, Object item) {
    }
}
