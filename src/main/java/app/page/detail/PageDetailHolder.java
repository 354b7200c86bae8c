/*
 * Row holder for an ItemPageDetailBinding: create inflates the layout and keeps the
 * DetailListener, and each bind builds a fresh PageDetailModel around it and sets that model as
 * the binding's view model.
 */
package app.page.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ItemPageDetailBinding;
import app.ui.base.BaseViewHolder;

public class PageDetailHolder extends BaseViewHolder  {

    public ItemPageDetailBinding binding;
    public PageDetailModel.DetailListener listener;
    public PageDetailModel detail;

    public PageDetailHolder(ItemPageDetailBinding binding, Context context, PageDetailModel.DetailListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = callback;
    }

    public static BaseViewHolder create(ViewGroup parent, PageDetailModel.DetailListener callback) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached, since RecyclerView attaches the row view itself.
        ItemPageDetailBinding binding = ItemPageDetailBinding.inflate(inflater, parent, false);
        return new PageDetailHolder(binding, parent.getContext(), callback);
    }

    @Override
    public void bind(int position, Object object) {
        this.detail = new PageDetailModel(this.listener);
        // The model is replaced on every bind, so a recycled row never keeps the previous one.
        binding.setViewModel(this.detail);
    }
}
