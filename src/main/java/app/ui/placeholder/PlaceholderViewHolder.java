/*
 * A RecyclerView row made of an empty View. It fills a position in a list and draws and binds
 * nothing.
 */
package app.ui.placeholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder;

/**
 * An empty row that keeps a place in a list; it shows nothing.
 */
public class PlaceholderViewHolder extends BaseViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseViewHolder create(ViewGroup parent) {
        View view = new View(parent.getContext());
        // RecyclerView.LayoutParams is used so the row already carries the params type
        // RecyclerView expects for its children.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PlaceholderViewHolder(view);
    }

    /**
     * Left empty on purpose: there is nothing to show, whatever the item is.
     */
    @Override
    public void bind(int pos, Object item) {
    }
}
