/*
 * ViewHolder for one holiday row: it inflates the data-bound layout and, on each bind, wraps the
 * day in a new HolidayItemViewModel and hands that to the binding.
 */
package app.calendar.holiday.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.calendar.repository.CalendarSettings;
import app.databinding.info.HolidayItemBinding;
import app.ui.base.BaseViewHolder;

import com.velrobex.calendardatamodel.model.FestDay;

public class HolidayViewHolder extends BaseViewHolder {

    public HolidayItemBinding binding;

    public HolidayItemViewModel itemViewModel;

    public Context context;

    public CalendarSettings dataSource;

    public HolidayItemViewModel.HolidayItemListener listener;

    public HolidayViewHolder(HolidayItemBinding binding, Context context, CalendarSettings dataSource, HolidayItemViewModel.HolidayItemListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.dataSource = dataSource;
        this.listener = listener;
    }

    public static BaseViewHolder create(ViewGroup parent, CalendarSettings dataSource, HolidayItemViewModel.HolidayItemListener listener) {
        // The row is inflated without attaching to the parent, because RecyclerView adds item
        // views itself.
        return new HolidayViewHolder(HolidayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), dataSource, listener);
    }

    @Override
    public void bind(int position, Object object) {
        FestDay day = (FestDay) object;
        // A fresh view model per bind means a recycled row never keeps the previous day's state.
        // The object must be a FestDay or the cast fails.
        itemViewModel = new HolidayItemViewModel(context, dataSource, day, position, listener);
        binding.setItemViewModel(itemViewModel);
        // Applies the bindings now instead of on the next frame, so the row shows the new day
        // before it is laid out.
        binding.executePendingBindings();
    }
}
