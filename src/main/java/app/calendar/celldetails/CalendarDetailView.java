/*
 * Defines the view callbacks for the cell-details screen. The presenter shown calls only
 * showCellList and showError.
 */
package app.calendar.celldetails;

import java.util.Date;

public interface CalendarDetailView {

    void refresh();


    void showTitle(String title);


    void showSubtitle(String subtitle);


    void showCellList();


    void showDate(Date date);

    void showNotes(String notes);


    void onClose();


    void showError(Throwable e);

}
