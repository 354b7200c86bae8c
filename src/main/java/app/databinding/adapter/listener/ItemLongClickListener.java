/*
 * Ties one fixed position to a long press: each instance keeps the position given at construction
 * and passes it, with the view, to the callback, whose answer becomes the listener's result.
 */
package app.databinding.adapter.listener;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener{
    public interface OnItemLongClickCallback {
        boolean onItemLongClick(int position, View v);
    }

    public final int position;
    public final OnItemLongClickCallback callback;

    public ItemLongClickListener(OnItemLongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so Android does not also deliver a click on
        // release; false lets the click follow.
        return callback.onItemLongClick(position, v);
    }

}
