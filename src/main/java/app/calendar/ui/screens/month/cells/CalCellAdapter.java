package app.calendar.ui.screens.month.cells;

import android.content.Context;

import app.calendar.repository.CalendarSettings;
import app.calendar.ui.screens.TextRowAdapter;

import com.velrobex.calendardatamodel.model.CalCell;

import java.util.ArrayList;
import java.util.List;

/**
 * The month grid's day cells, one row per cell showing its day of the month.
 */
public class CalCellAdapter extends TextRowAdapter<CalCell> {

    public final ArrayList<CalCell> cells;
    public final CalendarSettings calendarSettings;

    public CalCellAdapter(ArrayList<CalCell> cells, CalendarSettings calendarSettings) {
        this.cells = cells;
        this.calendarSettings = calendarSettings;
    }

    @Override
    protected List<CalCell> list() {
        return cells;
    }

    @Override
    protected CharSequence textOf(Context context, CalCell item) {
        return String.valueOf(item.getDay());
    }
}
