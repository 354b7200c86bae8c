package app.calendar.ui.screens.month.cells;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.cell.CellOptions;
import app.calendar.cell.basic.BasicCellHolder;
import app.calendar.cell.detail.DetailCellHolder;
import app.calendar.cell.event.EventCellHolder;
import app.calendar.cell.festival.FestivalCellHolder;
import app.calendar.cell.month.MonthCellHolder;
import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseViewHolder;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.yunocalendar.model.CalendarCell;

import java.util.ArrayList;

/**
 * The cells of a month grid (or the one enlarged cell of the day-details dialog): weekday labels,
 * days drawn by how many visible festivals they have, and empty cells (the first one after the
 * month's days holds the app icon, the last one of the grid the calendar's website).
 */
public class CalCellAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /** Festive days with titles only, when festival images are switched off. */
    public static final int VIEW_TYPE_COMPACT_FESTIVE_DAY = 7;
    public static final int VIEW_TYPE_ICON_EMPTY = 8;
    public static final int VIEW_TYPE_COPYRIGHT_EMPTY = 9;

    public final ArrayList<CalCell> cells;
    public final CalendarSettings calendarSettings;
    /** A tap on a day; none when null. */
    public CellOptions options;
    /** The grid is laid out one column per weekday. */
    public boolean topToDown;
    /** The cells only show their day: no look-ups, no today mark. */
    public boolean selectable;

    public CalCellAdapter(ArrayList<CalCell> cells, CalendarSettings calendarSettings) {
        this.cells = cells;
        this.calendarSettings = calendarSettings;
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @Override
    public int getItemViewType(int position) {
        CalCell cell = cells.get(position);
        if (cell.getType() == CalCell.VIEW_TYPE_WEEKDAY_LABEL) {
            return CalendarCell.VIEW_TYPE_WEEKDAY_LABEL;
        }
        if (cell.getType() == CalCell.VIEW_TYPE_EMPTY) {
            if (position == cells.size() - 1) {
                return VIEW_TYPE_COPYRIGHT_EMPTY;
            }
            if (position > 0 && cells.get(position - 1).getType() == CalCell.VIEW_TYPE_DAY) {
                return VIEW_TYPE_ICON_EMPTY;
            }
            return CalendarCell.VIEW_TYPE_EMPTY;
        }
        int festivals = 0;
        for (FestDay festDay : cell.getFestDays()) {
            if (festDay.isVisible()) {
                festivals++;
            }
        }
        if (festivals == 0) {
            return CalendarCell.VIEW_TYPE_NORMAL_DAY;
        }
        if (app.calendar.main.settings.CalendarSettings.isCompactLayout(calendarSettings.getContext())) {
            return VIEW_TYPE_COMPACT_FESTIVE_DAY;
        }
        return festivals == 1 ? CalendarCell.VIEW_TYPE_SINGLE_FESTIVE_DAY : CalendarCell.VIEW_TYPE_DOUBLE_FESTIVE_DAY;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case CalendarCell.VIEW_TYPE_WEEKDAY_LABEL:
                return WeekdayLabelHolder.create(parent, calendarSettings);
            case CalendarCell.VIEW_TYPE_SINGLE_FESTIVE_DAY:
                return FestivalCellHolder.create(parent, options, selectable, topToDown, calendarSettings);
            case CalendarCell.VIEW_TYPE_DOUBLE_FESTIVE_DAY:
                return DetailCellHolder.create(parent, options, selectable, topToDown, calendarSettings);
            case VIEW_TYPE_COMPACT_FESTIVE_DAY:
                return app.calendar.cell.detail2.CalendarCellHolder.create(parent, options, selectable, topToDown, calendarSettings);
            case VIEW_TYPE_ICON_EMPTY:
                return EventCellHolder.create(parent, topToDown);
            case VIEW_TYPE_COPYRIGHT_EMPTY:
                return BasicCellHolder.create(parent, topToDown);
            case CalendarCell.VIEW_TYPE_EMPTY:
                return MonthCellHolder.create(parent, topToDown);
            default:
                return app.calendar.cell.detail3.CalendarCellHolder.create(parent, options, selectable, topToDown, calendarSettings);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CalCell cell = cells.get(position);
        holder.bind(position, cell);
        if (cell.getType() == CalCell.VIEW_TYPE_DAY && options != null) {
            holder.itemView.setOnClickListener(v -> options.onCellClick(cell));
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }
}
