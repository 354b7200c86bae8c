/*
 * RecyclerView adapter that shows a list of FestDay rows, each bound through a HolidayViewHolder.
 * Click, long-click and change events from rows reach the outer listener through itemListener,
 * which drops them while listener is null. adListener feeds change events from detail rows into
 * the same path.
 */
package app.calendar.holiday.list.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.repository.CalendarSettings;
import app.page.detail.PageDetailHolder;
import app.page.detail.PageDetailModel;
import app.ui.base.BaseViewHolder;
import app.ui.placeholder.PlaceholderViewHolder;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.ArrayList;
import java.util.List;

public class HolidayListAdapter extends RecyclerView.Adapter<BaseViewHolder<FestDay>> {

    public ArrayList<FestDay> days;
    public CalendarSettings dataSource;
    public HolidayItemViewModel.HolidayItemListener listener;

    public HolidayListAdapter(ArrayList<FestDay> days, CalendarSettings dataSource) {
        this.days = days;
        this.dataSource = dataSource;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return days == null ? 0 : days.size();
    }

    public FestDay getItem(int position) {
        // Out-of-range positions or a null list give null instead of throwing.
        return days != null && days.size() > position ? days.get(position) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<FestDay> holder, int position) {
        // Unlike getItem, this requires position to be within days.
        holder.bind(position, days.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This class itself only ever reports type 1; the other cases serve view types that a
        // subclass may report.
        switch (viewType) {
            // Item Views
            case 1:
                return HolidayViewHolder.create(parent, dataSource, itemListener);
            case 3:
                return PlaceholderViewHolder.create(parent);
            default:
                return PageDetailHolder.create(parent, adListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Refills the list passed to the constructor in place rather than swapping the reference, then
     * redraws every row.
     */
    public void replaceItems(List<FestDay> days) {
        this.days.clear();
        this.days.addAll(days);
        notifyDataSetChanged();
    }

    public PageDetailModel.DetailListener adListener = new PageDetailModel.DetailListener() {
        @Override
        public void onChanged() {
            itemListener.onChanged();
        }
    };

    /**
     * listener may be assigned after construction, since each call reads it at that moment.
     */
    public HolidayItemViewModel.HolidayItemListener itemListener = new HolidayItemViewModel.HolidayItemListener() {

        @Override
        public void onDayClicked(FestDay day, int position) {
            if (listener != null) {
                listener.onDayClicked(day, position);
            }
        }

        @Override
        public void onDayLongClicked(FestDay day, int position) {
            if (listener != null) {
                listener.onDayLongClicked(day, position);
            }
        }

        @Override
        public void onChanged() {
            if (listener != null) listener.onChanged();
        }
    };
}
