/*
 * Holds the row for one Airport. create inflates the item binding from the parent's context and
 * keeps the listener. bind, like the adapter's own binding code, wraps the airport in an
 * AirportItemViewModel and pushes it into the binding at once.
 */
package app.ralbelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.AirportItemBinding;
import app.ui.base.BaseViewHolder;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

public class AirportViewHolder extends BaseViewHolder {
	public AirportItemViewModel item;
	public AirportItemBinding binding;
	/**
	 * Holds the context that create passes in, which is the parent view's context.
	 */
	public Context context;
	public AirportItemViewModel.AirportItemListener listener;

	public AirportViewHolder(AirportItemBinding itemBinding, Context applicationContext, AirportItemViewModel.AirportItemListener listener) {
		super(itemBinding.getRoot());

		this.binding = itemBinding;
		this.context = applicationContext;
		this.listener = listener;
	}

	public static BaseViewHolder create(ViewGroup parent, AirportItemViewModel.AirportItemListener listener) {
		// attachToParent is false because RecyclerView adds the row to the parent itself.
		AirportItemBinding binding = AirportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new AirportViewHolder(binding, parent.getContext(), listener);
	}

	@Override
	public void bind(int position, Object item) {
		// item must be an Airport, or the cast throws ClassCastException.
		Airport airport = (Airport) item;
		this.item = new AirportItemViewModel(airport, position, this.listener);
		binding.setViewModel(this.item);
		binding.executePendingBindings();
	}

}
