/*
 * Row holder for an ItemPageBinding; each bind wraps the row's string and position in a new
 * PageItem with the shared callback and applies it at once.
 */
package app.page.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ItemPageBinding;
import app.ui.base.BaseViewHolder;

public class PageViewHolder extends BaseViewHolder {


    public PageItem.PageCallback callback;
    public PageItem page;

    public ItemPageBinding binding;

    public PageViewHolder(ItemPageBinding binding, PageItem.PageCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }

    public static BaseViewHolder create(ViewGroup parent, PageItem.PageCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemPageBinding binding = ItemPageBinding.inflate(inflater, parent, false);
        return new PageViewHolder(binding, callback);
    }

    @Override
    public void bind(int position, Object object) {
        // The bound object must be a String, or the cast throws.
        this.page = new PageItem((String)object, position, callback);
        binding.setViewModel(page);
        // Pending bindings run now so a recycled row shows its new title before it is drawn.
        binding.executePendingBindings();
    }
}
