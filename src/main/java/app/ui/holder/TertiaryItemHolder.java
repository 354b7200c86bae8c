/*
 * View holder for tertiary list rows: create inflates the row through data binding, and each bind
 * wraps the row data and its position in a new item model that shares the holder's listener.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.TertiaryItemBinding;
import app.ui.base.BaseViewHolder;
import app.ui.list.ListItemData;
import app.ui.list.item.ListItemModel;

public class TertiaryItemHolder extends BaseViewHolder {
    public TertiaryItemBinding binding;
    public ListItemModel item;
    public ListItemModel.ItemListener listener;

    public TertiaryItemHolder(TertiaryItemBinding binding, ListItemModel.ItemListener listener) {
        super(binding.f);
        this.binding = binding;
        this.listener = listener;
    }

    public static BaseViewHolder create(ViewGroup parent, ListItemModel.ItemListener listener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching it, so the list adds the view itself.
        TertiaryItemBinding binding = TertiaryItemBinding.inflate(inflater, parent, false);
        return new TertiaryItemHolder(binding, listener);
    }

    @Override
    public void bind(int position, Object data) {
        // The list must pass a ListItemData here, or the cast throws ClassCastException.
        ListItemData itemData = (ListItemData) data;
        // Creating a new model per bind keeps a recycled holder from showing the last row's item
        // or position.
        item = new ListItemModel(itemData, position, listener);
        binding.setItem(item);
        binding.s();
    }
}
