package b.apps.calendar.revamp.ui.solarterm;

import app.ui.base.BaseView;

/**
 * The solar-terms screen as its presenter drives it; the list itself follows the presenter's
 * solarTerms through the screen's binding.
 */
public interface SolarTermsView extends BaseView {
}
