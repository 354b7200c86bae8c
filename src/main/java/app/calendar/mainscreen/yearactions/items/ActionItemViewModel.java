/*
 * Derives what one action item cell shows from the item's type: an icon resource, a background
 * drawable and text. Type 1 gets the calendar thumb, and gets a distinct background when the item
 * falls in the current month and year. Types 2 and 3 get the long-weekend thumb, type 4 the school
 * thumb, and any other type the calendar thumb with the normal background. Every value is computed
 * once in the constructor, and nothing here updates the observables afterward.
 */
package app.calendar.mainscreen.yearactions.items;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.page.detail.PageDetailModel;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.MainScreenActionItem;

import java.util.Calendar;

public class ActionItemViewModel
{
	public final MainScreenActionItem item;

	public final int position;

	public final ActionItemListener listener;

	public final ObservableInt iconRes;

	public final ObservableField<Drawable> backgroundDrawable;

	public final ObservableField<String> displayText;

	public ActionItemViewModel(MainScreenActionItem item, int position, ActionItemListener listener,
			Context context)
	{
		this.item = item;
		this.position = position;
		this.listener = listener;
		// The item must not be null, because its type is read right away.
		if (item.getType() == 1)
		{
			this.iconRes = new ObservableInt(R.drawable.thumb_calendar_5);
			Calendar calendar = Calendar.getInstance();
			// items of the current month get their own background
			if (item.getMonth() == calendar.get(Calendar.MONTH) && item.getYear() == calendar.get(Calendar.YEAR))
			{
				this.backgroundDrawable = new ObservableField<>(
						ContextCompat.getDrawable(context, R.drawable.bg_action_item_selector_this_month));
			}
			else
			{
				this.backgroundDrawable = new ObservableField<>(
						ContextCompat.getDrawable(context, R.drawable.bg_action_item_selector));
			}
		}
		else if (item.getType() == 2
				|| item.getType() == 3)
		{
			this.backgroundDrawable = new ObservableField<>(
					ContextCompat.getDrawable(context, R.drawable.bg_action_item_selector));
			this.iconRes = new ObservableInt(R.drawable.thumb_long_weekend);
		}
		else if (item.getType() == 4)
		{
			this.backgroundDrawable = new ObservableField<>(
					ContextCompat.getDrawable(context, R.drawable.bg_action_item_selector));
			this.iconRes = new ObservableInt(R.drawable.thumb_school);
		}
		else
		{
			this.backgroundDrawable = new ObservableField<>(
					ContextCompat.getDrawable(context, R.drawable.bg_action_item_selector));
			this.iconRes = new ObservableInt(R.drawable.thumb_calendar_5);
		}

		// The text is copied once from the item and is not refreshed when the item changes.
		this.displayText = new ObservableField<>(item.getDisplayText());
	}

	/**
	 * Extending DetailListener lets one object handle both onChanged and clicks; position is the
	 * adapter position given at bind.
	 */
	public interface ActionItemListener extends PageDetailModel.DetailListener
	{
		void onItemClick(MainScreenActionItem item, int position);
	}
}
