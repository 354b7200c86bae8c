/*
 * A RecyclerView row that shows one line of text: the item's string form in the platform's simple
 * list item layout.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.BaseViewHolder;

/**
 * Plain one-line text row.
 */
public class SimpleViewHolder extends BaseViewHolder {

    public final TextView textView;

    public SimpleViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }

    public static BaseViewHolder create(ViewGroup parent) {
        // The cast relies on the root of simple_list_item_1 being a TextView. Passing false leaves
        // adding the row to RecyclerView.
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void bind(int position, Object item) {
        // String.valueOf writes "null" for a null item instead of throwing.
        textView.setText(String.valueOf(item));
    }
}
