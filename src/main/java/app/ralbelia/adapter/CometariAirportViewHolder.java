/*
 * Holds the row for one CometariAirport and mirrors AirportViewHolder with a different binding
 * class. create inflates the row from the parent's context and stores the shared listener. bind
 * wraps the item in an AirportItemViewModel and applies it to the binding right away, so the view
 * model's onClick has a listener on which to call onCometariAirportClick.
 */
package app.ralbelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.CometariAirportItemBinding;
import app.ui.base.BaseViewHolder;

import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;

public class CometariAirportViewHolder extends BaseViewHolder {

    public AirportItemViewModel item;
    public CometariAirportItemBinding binding;
    public Context context;
    /**
     * The adapter passes its itemListener here, so clicks are forwarded only when the adapter's
     * listener is set.
     */
    public AirportItemViewModel.AirportItemListener listener;

    public CometariAirportViewHolder(CometariAirportItemBinding itemBinding, Context applicationContext, AirportItemViewModel.AirportItemListener listener) {
        super(itemBinding.getRoot());

        this.binding = itemBinding;
        this.context = applicationContext;
        this.listener = listener;
    }

    public static BaseViewHolder create(ViewGroup parent, AirportItemViewModel.AirportItemListener listener) {
        // attachToParent is false because RecyclerView attaches rows itself.
        CometariAirportItemBinding binding = CometariAirportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CometariAirportViewHolder(binding, parent.getContext(), listener);
    }

    @Override
    public void bind(int position, Object item) {
        // Callers must pass a CometariAirport, since anything else fails the cast.
        CometariAirport airport = (CometariAirport) item;
        // The position is stored in the view model and returned with each click.
        this.item = new AirportItemViewModel(airport, position, listener);
        binding.setViewModel(this.item);
        binding.executePendingBindings();
    }
}
