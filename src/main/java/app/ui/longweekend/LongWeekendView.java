/*
 * View contract for the long-weekend screen: receive a loaded year, and react to a selected
 * calendar cell.
 */
package app.ui.longweekend;

import app.ui.base.BaseView;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;

public interface LongWeekendView extends BaseView {
    void showLongWeekend(LongWeekendYear holidayList);

    void onCellSelected(CalCell dateModel);
}
