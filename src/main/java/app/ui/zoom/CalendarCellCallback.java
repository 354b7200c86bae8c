package app.ui.zoom;

import com.velrobex.calendardatamodel.model.CalCell;

/**
 * A day picked in a page of the interactive calendar.
 */
public interface CalendarCellCallback {

    void onCellSelected(CalCell cell);
}
