package app.core.calendar.listener;

import com.velrobex.calendardatamodel.model.CalCell;

/**
 * A tap (click) or a long press on a cell of a month grid.
 */
public interface CalendarCellCallback {
    void onCellClick(CalCell cell);

    void onCellPress(CalCell cell);
}
