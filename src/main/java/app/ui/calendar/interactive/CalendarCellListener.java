/*
 * Callbacks a calendar screen's view receives: a loaded cell, cleared data, ready year data, and a
 * chosen month.
 */
package app.ui.calendar.interactive;

import app.ui.base.BaseView;

import com.velrobex.calendardatamodel.model.CalCell;

public interface CalendarCellListener extends BaseView {

    void onCellLoaded(CalCell calendarCell);

    void onDataCleared();

    void onYearDataReady();

    void onMonthSelected(int month, int dimsOff);
}
