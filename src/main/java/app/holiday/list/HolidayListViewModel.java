package app.holiday.list;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.common.BasePresenter;
import app.ui.binder.BinderAdapter;
import app.billing.purchase.CalendarHelper;
import app.calendar.repository.CalendarSettings;

import com.velrobex.calendardatamodel.model.FestDay;

import e.k.k_2;
import e.k.l_2;
import e.k.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l.d.p_2;

/**
 * Loads one year's holidays, optionally limited to one month, and drives the list's visibility and
 * progress observables.
 */
public class HolidayListViewModel extends BasePresenter<HolidayFragmentView> {

    public int year;
    public int month;

    public ObservableInt progressValue = new ObservableInt(0);
    public ObservableInt maxProgress = new ObservableInt(0);
    public l_2<String> progressDate = new l_2<>("");
    public ObservableBoolean progressVisible = new ObservableBoolean(false);

    public ObservableBoolean emptyVisible = new ObservableBoolean(false);
    public ObservableBoolean contentVisible = new ObservableBoolean(false);

    public ObservableBoolean spinnerVisible = new ObservableBoolean(false);

    public final m_2<FestDay> festDays = new k_2<>();

    public final e.p.p_2<List<FestDay>> festDayList = new e.p.p_2<>();

    /**
     * Must be true for scheduleRefresh to act. This class reads it but never assigns it.
     */
    public boolean hasPendingRefresh = false;

    public HolidayListViewModel(CalendarSettings repository, BinderAdapter binderAdapter) {
        super(repository, binderAdapter);
        this.setLoading(false);
        this.setEmpty(true);
    }

    public void scheduleRefresh() {

        if (!hasPendingRefresh) {
            return;
        }

        this.setEmpty(true);

        // Waits 300 ms before loading. Each call adds its own timer to disposables, so calls close
        // together each start a load.
        this.disposables
                .b(p_2
                        .m(300, TimeUnit.MILLISECONDS)
                        .l(this.scheduler.subscribeScheduler())
                        .i(this.scheduler.observeScheduler())
                        .j((elapsedValue -> {
                            this.progressVisible.p(false);
                            this.contentVisible.p(false);
                            this.spinnerVisible.p(true);
                            this.loadHolidays(this.year, this.month);
                        }), this::onRefreshError));
    }

    public final void loadHolidays(final int year, final int month) {
        // month <= 0 loads the whole year, which covers -1 (none) and 0 ("all months"). A month
        // from 1 to 12 keeps only days whose getMonth equals it, so months are 1-based.
        if (month <= 0) {
            this.disposables
                    .b(((CalendarSettings) this.repository)
                            .getFestYear(year)
                            .h(festDayList -> {
                                ArrayList<FestDay> approvedFestDayList = festDayList.getFestDays();
                                CalendarHelper.filterFestDays(approvedFestDayList, this.context);
                                return approvedFestDayList;
                            })
                            .l(this.scheduler.subscribeScheduler())
                            .i(this.scheduler.observeScheduler())
                            .j(this::onHolidaysLoaded, this::onLoadError));
        } else {
            this.disposables
                    .b(((CalendarSettings) this.repository)
                            .getFestYear(year)
                            .h(selectedFestDayList -> {
                                ArrayList<FestDay> filteredFestDayByMonth = new ArrayList<>();
                                for (int i = 0; i < selectedFestDayList.getFestDays().size(); i++) {
                                    if (selectedFestDayList.getFestDays().get(i).getMonth() == month) {
                                        filteredFestDayByMonth.add(selectedFestDayList.getFestDays().get(i));
                                    }
                                }
                                // Perform Filter
                                CalendarHelper.filterFestDays(filteredFestDayByMonth, this.context);
                                return filteredFestDayByMonth;
                            })
                            .l(this.scheduler.subscribeScheduler())
                            .i(this.scheduler.observeScheduler())
                            .j(this::onFilteredHolidaysLoaded
                                    , this::onFilteredLoadError));
        }
    }

    public void onHolidaysLoaded(ArrayList<FestDay> festDays) throws Exception {

        // A null or empty result shows the empty state but is still published to festDayList.
        if (festDays == null || festDays.isEmpty()) {
            // Show empty
            this.emptyVisible.p(true);
        } else {
            this.emptyVisible.p(false);
        }
        this.festDayList.i(festDays);
        this.view.scrollToNextHoliday();
        // Loading is set true once a load finishes, on success or failure;
        // HolidayPageChangeListener skips refreshes while it stays true.
        this.setLoading(true);
        this.setEmpty(false);
    }

    public void onLoadError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
        this.setLoading(true);
        this.setEmpty(false);
    }

    public void onFilteredHolidaysLoaded(ArrayList<FestDay> festDays) throws Exception {
        if (festDays == null || festDays.isEmpty()) {
            // Show empty
            this.emptyVisible.p(true);
        } else {
            this.emptyVisible.p(false);
        }
        this.festDayList.i(festDays);
        this.view.scrollToNextHoliday();
        this.setLoading(true);
        this.setEmpty(false);
    }

    public void onFilteredLoadError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
        this.setLoading(true);
        this.setEmpty(false);
    }

    public void onRefreshError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
        // A timer failure also hides the progress bar, which the load error handlers leave alone.
        this.progressVisible.p(false);
        this.setLoading(true);
        this.setEmpty(false);
    }
}
