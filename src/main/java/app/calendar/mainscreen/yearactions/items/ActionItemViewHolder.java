/*
 * Inflates one action item cell and binds it through data binding; each bind creates a new
 * ActionItemViewModel from the item, position, listener and context and sets it on the binding.
 */
package app.calendar.mainscreen.yearactions.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.ItemActionBinding;
import app.ui.base.BaseViewHolder;

import com.velrobex.yunocalendar.model.MainScreenActionItem;

public class ActionItemViewHolder extends BaseViewHolder
{
	public ActionItemViewModel viewModel;

	public ItemActionBinding binding;

	public Context context;

	public ActionItemViewModel.ActionItemListener listener;

	public ActionItemViewHolder(ItemActionBinding binding, Context context,
			ActionItemViewModel.ActionItemListener listener)
	{
		super(binding.getRoot());
		this.binding = binding;
		this.context = context;
		this.listener = listener;
	}

	public static BaseViewHolder create(ViewGroup parent, ActionItemViewModel.ActionItemListener listener)
	{
		// attachToParent is false because RecyclerView attaches the view itself.
		ItemActionBinding binding = ItemActionBinding.inflate(LayoutInflater.from(parent.getContext()),
				parent, false);
		return new ActionItemViewHolder(binding, parent.getContext(), listener);
	}

	@Override
	public void bind(int position, Object item)
	{
		// The item must be a non-null MainScreenActionItem, since ActionItemViewModel reads its
		// type; the adapter uses this holder only for rows with a real item.
		viewModel = new ActionItemViewModel((MainScreenActionItem) item, position, listener, context);
		binding.setViewModel(viewModel);
		// Applying the bindings at once keeps a recycled cell from briefly showing the previous
		// item's values.
		binding.executePendingBindings();
	}
}
