/*
 * Feeds a RecyclerView with rows for either Airport or CometariAirport results. It can add a
 * trailing footer, and it shows a single placeholder row when both lists are empty. getItemCount
 * and getItemViewType follow the same layout: airports wins when it is non-empty, otherwise
 * cometariAirports is used. The view types are 0 for the placeholder, 1 for a CometariAirport, 2
 * for an Airport and 3 for the footer. onCreateViewHolder maps these types to holders, and
 * onBindViewHolder wraps each data row in an AirportItemViewModel. Holder callbacks go through
 * itemListener, which forwards to the outside listener only when one is set.
 */
package app.ralbelia.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.page.detail.DetailBindingHolder;
import app.page.detail.PageDetailModel;
import app.ui.base.BaseViewHolder;
import app.ui.footer.FooterViewHolder;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;

import java.util.ArrayList;

import javax.inject.Inject;

public class AirportListAdapter extends RecyclerView.Adapter {

	/**
	 * Handed to every row holder, so listener can be set or replaced after the holders exist and
	 * clicks still reach the current one.
	 */
	public AirportItemViewModel.AirportItemListener itemListener = new AirportItemViewModel.AirportItemListener() {
		@Override
		public void onChanged() {
			if (listener != null) {
				listener.onChanged();
			}
		}

		@Override
		public void onAirportClick(Airport airport, int position) {
			if (listener != null) {
				listener.onAirportClick(airport, position);
			}
		}

		@Override
		public void onCometariAirportClick(CometariAirport airport, int position) {
			if (listener != null) {
				listener.onCometariAirportClick(airport, position);
			}
		}
	};

	/**
	 * Given to the placeholder holder. Its onChanged goes through itemListener, so it also has an
	 * effect only when listener is set.
	 */
	public PageDetailModel.DetailListener footerListener = new PageDetailModel.DetailListener() {
		@Override
		public void onChanged() {
			itemListener.onChanged();
		}
	};

	public final ArrayList<CometariAirport> cometariAirports = new ArrayList<>();
	public final ArrayList<Airport> airports = new ArrayList<>();
	public AirportItemViewModel.AirportItemListener listener;

	// Whether a footer row follows the list
	public boolean showLoadingFooter = false;

	@Inject
	public AirportListAdapter() {
	}

	@Override
	public int getItemCount() {
		// Example: 5 airports with the footer on give 6 rows, and the footer sits at position 5.
		if (!airports.isEmpty()) {
			if (showLoadingFooter) {
				return airports.size() + 1;
			} else {
				return airports.size();
			}
		}

		// Consulted only when airports is empty, so the two lists are never shown together.
		if (!cometariAirports.isEmpty()) {
			if (showLoadingFooter) {
				return cometariAirports.size() + 1;
			} else {
				return cometariAirports.size();
			}
		}

		// With both lists empty, a single placeholder row still shows.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {

		// Airport results
		if (!airports.isEmpty()) {
			// A position equal to the list size is the extra footer row counted by getItemCount.
			if (showLoadingFooter && position == airports.size()) {
				return 3;
			} else {
				return 2;
			}
		}

		// Cometari airport results
		if (!cometariAirports.isEmpty()) {
			if (showLoadingFooter && position == cometariAirports.size()) {
				return 3;
			} else {
				return 1;
			}
		}

		// Type 0 matches the lone placeholder row counted when both lists are empty.
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BaseViewHolder baseHolder = (BaseViewHolder) holder;

		// Footer and placeholder holders match neither test, so nothing is bound to them here.
		if (baseHolder instanceof CometariAirportViewHolder) {
			CometariAirportViewHolder cometariHolder = (CometariAirportViewHolder) baseHolder;
			// Type 1 rows exist only for positions below cometariAirports.size(), so this get
			// stays in range.
			CometariAirport cometariAirport = cometariAirports.get(position);
			// The holder's listener is this adapter's itemListener, passed in by
			// onCreateViewHolder.
			cometariHolder.item = new AirportItemViewModel(cometariAirport, position, cometariHolder.listener);
			cometariHolder.binding.setViewModel(cometariHolder.item);
			// executePendingBindings applies the new view model now, so a recycled row does not
			// keep its old text until the next frame.
			cometariHolder.binding.executePendingBindings();

		} else if (baseHolder instanceof AirportViewHolder) {
			AirportViewHolder airportHolder = (AirportViewHolder) baseHolder;
			Airport airport = airports.get(position);
			airportHolder.item = new AirportItemViewModel(airport, position, airportHolder.listener);
			airportHolder.binding.setViewModel(airportHolder.item);
			airportHolder.binding.executePendingBindings();
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			return CometariAirportViewHolder.create(parent, itemListener);

		} else if (viewType == 2) {
			return AirportViewHolder.create(parent, itemListener);

		} else if (viewType == 3) {
			return FooterViewHolder.create(parent);
		}

		// Any other type, in practice 0, gets the placeholder holder wired to footerListener.
		return DetailBindingHolder.create(parent, footerListener);
	}

}
