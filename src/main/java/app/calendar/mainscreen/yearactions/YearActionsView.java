/*
 * Declares the view contract for a year page, adding nothing beyond BaseView.
 */
package app.calendar.mainscreen.yearactions;

import app.ui.base.BaseView;

public interface YearActionsView extends BaseView {
}
