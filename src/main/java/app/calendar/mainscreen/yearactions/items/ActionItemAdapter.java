/*
 * Fills the year grid with three row kinds: an empty-state row when the list is null or empty,
 * action item rows, and an optional trailing footer. Item rows get forwardingListener, which
 * relays to the replaceable listener field, so the fragment can assign it after injection. The
 * empty-state row's DetailListener forwards onChanged through that same relay.
 */
package app.calendar.mainscreen.yearactions.items;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder;
import app.page.detail.PageDetailHolder;
import app.page.detail.PageDetailModel;
import app.ui.footer.FooterViewHolder;

import com.velrobex.yunocalendar.model.MainScreenActionItem;

import java.util.ArrayList;

public class ActionItemAdapter extends RecyclerView.Adapter
{
	/**
	 * A null list is treated the same as an empty one.
	 */
	public ArrayList<MainScreenActionItem> items;

	public boolean showFooter;

	public ActionItemViewModel.ActionItemListener listener;

	/**
	 * This indirection lets listener be set or replaced after holders are created; while it is
	 * null, events are ignored.
	 */
	public ActionItemViewModel.ActionItemListener forwardingListener = new ActionItemViewModel.ActionItemListener()
	{
		@Override
		public void onChanged()
		{
			if (listener != null)
			{
				listener.onChanged();
			}
		}

		@Override
		public void onItemClick(MainScreenActionItem item, int position)
		{
			if (listener != null)
			{
				listener.onItemClick(item, position);
			}
		}
	};

	public PageDetailModel.DetailListener footerListener = new PageDetailModel.DetailListener()
	{
		@Override
		public void onChanged()
		{
			forwardingListener.onChanged();
		}
	};

	public ActionItemAdapter(ArrayList<MainScreenActionItem> items)
	{
		this.items = items;
		showFooter = false;
	}

	@Override
	public int getItemCount()
	{
		// For a null or empty list the count is 1, the empty row; for 5 items it is 6 with the
		// footer and 5 without.
		return items == null || items.isEmpty() ? 1 : showFooter ? items.size() + 1 : items.size();
	}

	// 0: empty state, 1: action item, 2: footer
	@Override
	public int getItemViewType(int position)
	{
		// The empty check comes first, so the single row is the empty state even when showFooter
		// is true.
		if (items == null || items.isEmpty())
		{
			return 0;
		}
		if (showFooter && position == items.size())
		{
			return 2;
		}
		return 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		BaseViewHolder vh = (BaseViewHolder) holder;
		if (items == null || items.isEmpty())
		{
			// The empty-state row has no item, so it binds with null.
			vh.bind(position, null);
		}
		else
		{
			// With the footer shown, a position past the last item can only be the footer, which
			// also binds with null.
			if (showFooter && position > items.size() - 1)
			{
				vh.bind(position, null);
			}
			else
			{
				vh.bind(position, items.get(position));
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
	{
		switch (type)
		{
			case 1:
				return ActionItemViewHolder.create(parent, forwardingListener);

			case 2:
				return FooterViewHolder.create(parent);

			default:
				// Type 0, the empty state, falls to this default.
				return PageDetailHolder.create(parent, footerListener);
		}
	}
}
