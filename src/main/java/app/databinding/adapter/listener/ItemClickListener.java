/*
 * Ties one fixed position to a view click: each instance keeps the position given at construction
 * and passes it, with the clicked view, to the callback.
 */
package app.databinding.adapter.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public interface OnItemClickCallback {
        void onItemClick(int position, View v);
    }

    /**
     * Set once and never updated, so the callback gets the position this instance was built with.
     */
    public final int position;
    public final OnItemClickCallback callback;

    public ItemClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
