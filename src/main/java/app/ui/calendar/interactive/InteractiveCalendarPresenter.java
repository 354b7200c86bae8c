/*
 * Presenter for an interactive calendar screen that forwards results to the CalendarCellListener
 * held in the inherited value field. showCellDialogAfterDelay builds a chain that starts from
 * p_2.m with 200 milliseconds. The chain names fetchCalendarCell, which asks CalendarSettings for
 * the cell of the given year and calendar. It also names onCellLoaded and onError as its handlers,
 * so a cell or a failure reaches the view, and the chain is kept in the inherited disposables.
 */
package app.ui.calendar.interactive;

import androidx.databinding.ObservableBoolean;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.irelandcalendar.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import l.d.p_2;
import l.d.t_2;
import timber.log.Timber;

public class InteractiveCalendarPresenter extends BasePresenter<CalendarCellListener> {

    public int selectedYear;
    public int selectedMonth;
    /**
     * Java runs this initializer after the super constructor returns, so context must already be
     * set by then; the starting value is the resource flag alone.
     */
    public ObservableBoolean showCellDetails = new ObservableBoolean(context.getResources().getBoolean(R.bool.show_calendar_cell_details_in_interactive_screen));

    @Inject
    public InteractiveCalendarPresenter(CalendarSettings repository, BinderAdapter binderAdapter) {
        super(repository, binderAdapter);
    }

    public void checkYearData() {
        Timber.d("checkYearDataThenDisplayMonthFragments");
        value.onYearDataReady();
    }

    public void setCellDetailsVisible(boolean shouldShowInDefaultLayout) {
        // The result is true only when both the caller's flag and the resource flag are true; with
        // the resource set to false the details stay hidden whatever is passed.
        showCellDetails.set(shouldShowInDefaultLayout && context.getResources().getBoolean(R.bool.show_calendar_cell_details_in_interactive_screen));
    }

    public t_2<CalCell> fetchCalendarCell(int year, Calendar calendar, Long aLong) throws Exception {
        Timber.d("showSpecificCalendarCellDialog getDataManager().getCalendarCellByDate(calendar)");
        // The cast assumes dataManager holds the CalendarSettings passed to the constructor.
        return ((CalendarSettings) dataManager).getCalCell(year, calendar);
    }

    public void onCellLoaded(CalCell calCell) throws Exception {
        value.onCellLoaded(calCell);
    }

    public void showCellDialogAfterDelay(final int year, final Calendar calendar) {
        Timber.d("showSpecificCalendarCellDialog start 200ms delay");
        // The 200 and MILLISECONDS values and the io and ui schedulers are fed into the chain, and
        // the result is added to disposables.
        disposables.add(p_2.m(200L, TimeUnit.MILLISECONDS).d(aLong -> fetchCalendarCell(year, calendar, aLong)).l(schedulerProvider.io()).i(schedulerProvider.ui())
                .j(this::onCellLoaded, this::onError));
    }

    public void onError(Throwable throwable) throws Exception {
        value.showError(throwable);
    }
}
