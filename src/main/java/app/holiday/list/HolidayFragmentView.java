/*
 * Callback the holiday list view model invokes after each load result, to bring the next upcoming
 * holiday into view.
 */
package app.holiday.list;

import app.ui.base.BaseView;

public interface HolidayFragmentView extends BaseView {
    void scrollToNextHoliday();
}
