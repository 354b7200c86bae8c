/*
 * Presenter that hands a selected year to its HolidayYearView. selectYearDelayed passes delayTime,
 * as milliseconds, into a chain run with the io and ui schedulers, and adds the result to
 * disposables. The chain's value goes to onYearDelayElapsed, which calls showSelectedYear; any
 * error goes to onError, which calls showError.
 */
package app.holiday;

import app.ui.common.BasePresenter;
import app.ui.binder.BinderAdapter;
import app.calendar.repository.CalendarSettings;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import l.d.p_2;

public class HolidayYearPresenter extends BasePresenter<HolidayYearView> {

    @Inject
    public HolidayYearPresenter(CalendarSettings repository, BinderAdapter binderAdapter) {
        super(repository, binderAdapter);
        this.setLoading(false);
        this.setEmpty(true);
    }

    public void selectYearDelayed(final int selectedYear, int delayTime) {
        this.disposables
                .add(p_2
                        .m(delayTime, TimeUnit.MILLISECONDS)
                        .l(this.schedulerProvider.io())
                        .i(this.schedulerProvider.ui())
                        .j((elapsedValue -> onYearDelayElapsed(selectedYear, elapsedValue))
                                , this::onError));
    }

    /**
     * The emitted value is ignored; only selectedYear, captured when selectYearDelayed was called,
     * reaches the view.
     */
    public void onYearDelayElapsed(final int selectedYear, Long elapsedValue) throws Exception {
        this.view.showSelectedYear(selectedYear);
    }

    public void onError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
    }
}
