/*
 * View holder for secondary list rows: create inflates the row through data binding, and each bind
 * builds an item model from the row data, its position and the listener passed at construction.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.SecondaryItemBinding;
import app.ui.base.BaseViewHolder;
import app.ui.list.ListItemData;
import app.ui.list.item.ListItemModel;

public class SecondaryItemHolder extends BaseViewHolder {
    public SecondaryItemBinding binding;
    public ListItemModel item;
    public ListItemModel.ItemListener listener;

    public SecondaryItemHolder(SecondaryItemBinding binding, ListItemModel.ItemListener listener) {
        super(binding.f);
        this.binding = binding;
        this.listener = listener;
    }

    public static BaseViewHolder create(ViewGroup parent, ListItemModel.ItemListener listener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // false inflates with the parent's layout parameters but leaves attaching the view to the
        // list.
        SecondaryItemBinding binding = SecondaryItemBinding.inflate(inflater, parent, false);
        return new SecondaryItemHolder(binding, listener);
    }

    @Override
    public void bind(int position, Object data) {
        // Any data that is not a ListItemData makes this cast throw ClassCastException.
        ListItemData itemData = (ListItemData) data;
        // The model is rebuilt on each bind, replacing the one from the row this holder showed
        // before.
        item = new ListItemModel(itemData, position, listener);
        binding.setItem(item);
        binding.s();
    }
}
