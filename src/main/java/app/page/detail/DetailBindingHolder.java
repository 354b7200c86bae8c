/*
 * Row holder for an ItemDetailBinding that keeps the DetailListener passed to create. On each bind
 * it replaces detail with a new PageDetailModel wrapping that listener.
 */
package app.page.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ItemDetailBinding;
import app.ui.base.BaseViewHolder;

public class DetailBindingHolder extends BaseViewHolder  {

    public ItemDetailBinding binding;
    public PageDetailModel.DetailListener listener;
    public PageDetailModel detail;

    public DetailBindingHolder(ItemDetailBinding binding, Context context, PageDetailModel.DetailListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = callback;
    }

    public static BaseViewHolder create(ViewGroup parent, PageDetailModel.DetailListener callback) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemDetailBinding binding = ItemDetailBinding.inflate(inflater, parent, false);
        return new DetailBindingHolder(binding, parent.getContext(), callback);
    }

    @Override
    public void bind(int position, Object object) {
        // Position and item are not read; only the stored listener goes into the model.
        this.detail = new PageDetailModel(this.listener);
    }
}
