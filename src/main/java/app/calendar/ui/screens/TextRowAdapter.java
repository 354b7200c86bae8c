/*
 * Turns a subclass's list into single-line text rows: row count and binding both read list() each
 * time, and textOf turns an item into the row's text.
 */
package app.calendar.ui.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The screens' simple lists: one text row (android.R.layout.simple_list_item_1) per item of the
 * list it is given; {@link #textOf} says what a row shows.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.RowHolder> {

    /**
     * Called on every count and bind, so subclasses return the live backing list; after editing it
     * they must call a notify method.
     */
    protected abstract List<T> list();

    protected abstract CharSequence textOf(Context context, T item);

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return list() == null ? 0 : list().size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // The position comes from getItemCount, so it stays in range as long as the list is not
        // changed without a notify.
        holder.text.setText(textOf(holder.itemView.getContext(), list().get(position)));
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView in simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
