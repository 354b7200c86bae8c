/*
 * Year screen callbacks: a list of years to show and the year to select, which
 * HolidayYearPresenter calls.
 */
package app.holiday;

import app.ui.base.BaseView;

import java.util.ArrayList;

public interface HolidayYearView extends BaseView {
    void showYearList(ArrayList<Integer> years);
    void showSelectedYear(int selectedYear);
}
