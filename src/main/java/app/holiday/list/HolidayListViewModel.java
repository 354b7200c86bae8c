/*
 * Holds the state behind one holiday list page: the year and month filter, bindable flags for
 * progress, empty, content and spinner display, and the loaded holidays. A refresh runs only after
 * hasPendingRefresh is set. scheduleRefresh builds a chain whose callback switches to the spinner
 * and calls loadHolidays. loadHolidays fetches getFestYear(year) from the CalendarSettings
 * repository, narrows it to the month if one is set, and passes it through
 * CalendarHelper.filterFestDays. Results are published to festDayList and the view is asked to
 * scroll; errors go to view.showError. The fragment copies each published list into festDays.
 */
package app.holiday.list;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.ui.common.BasePresenter;
import app.ui.binder.BinderAdapter;
import app.billing.purchase.CalendarHelper;
import app.calendar.repository.CalendarSettings;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import l.d.p_2;

public class HolidayListViewModel extends BasePresenter<HolidayFragmentView> {

    public int year;
    /**
     * 0 or -1 loads the whole year; 1 to 12 keeps only holidays whose getMonth() equals it.
     */
    public int month;

    /**
     * The progress fields are written by the fragment from LoadingProgressBarEvent.
     */
    public ObservableInt progressValue = new ObservableInt(0);
    public ObservableInt maxProgress = new ObservableInt(0);
    public ObservableField<String> progressDate = new ObservableField<>("");
    public ObservableBoolean progressVisible = new ObservableBoolean(false);

    public ObservableBoolean emptyVisible = new ObservableBoolean(false);
    public ObservableBoolean contentVisible = new ObservableBoolean(false);

    public ObservableBoolean spinnerVisible = new ObservableBoolean(false);

    /**
     * Filled by the fragment's festDayList observer; this class only publishes to festDayList.
     */
    public final ObservableList<FestDay> festDays = new ObservableArrayList<>();

    public final MutableLiveData<List<FestDay>> festDayList = new MutableLiveData<>();

    /**
     * Gate for scheduleRefresh, set to true by the page change listener before it calls
     * scheduleRefresh.
     */
    public boolean hasPendingRefresh = false;

    @Inject
    public HolidayListViewModel(CalendarSettings repository, BinderAdapter binderAdapter) {
        super(repository, binderAdapter);
        this.setLoading(false);
        this.setEmpty(true);
    }

    public void scheduleRefresh() {

        // Without a pending refresh, nothing is scheduled and the empty state is left alone.
        if (!hasPendingRefresh) {
            return;
        }

        this.setEmpty(true);

        this.disposables
                .add(p_2
                        .m(300, TimeUnit.MILLISECONDS)
                        .l(this.schedulerProvider.io())
                        .i(this.schedulerProvider.ui())
                        .j((elapsedValue -> {
                            // year and month are read when this callback runs, so a change made
                            // after scheduling still takes effect.
                            this.progressVisible.set(false);
                            this.contentVisible.set(false);
                            this.spinnerVisible.set(true);
                            this.loadHolidays(this.year, this.month);
                        }), this::onRefreshError));
    }

    public final void loadHolidays(final int year, final int month) {
        // Month 0 (the all-months entry) and -1 (no selection) both take the whole-year path.
        if (month <= 0) {
            this.disposables
                    .add(((CalendarSettings) this.repository)
                            .getFestYear(year)
                            .h(festDayList -> {
                                ArrayList<FestDay> approvedFestDayList = festDayList.getFestDays();
                                // The list handed to filterFestDays is the one returned, so any
                                // filtering it does must change that list.
                                CalendarHelper.filterFestDays(approvedFestDayList, this.context);
                                return approvedFestDayList;
                            })
                            .l(this.schedulerProvider.io())
                            .i(this.schedulerProvider.ui())
                            .j(this::onHolidaysLoaded, this::onLoadError));
        } else {
            this.disposables
                    .add(((CalendarSettings) this.repository)
                            .getFestYear(year)
                            .h(selectedFestDayList -> {
                                // Keeps the days whose getMonth() equals month, in their original
                                // order; for example, month 3 keeps only days with getMonth() 3.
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
                            .l(this.schedulerProvider.io())
                            .i(this.schedulerProvider.ui())
                            .j(this::onFilteredHolidaysLoaded
                                    , this::onFilteredLoadError));
        }
    }

    /**
     * A null or empty result shows the empty state, but it is still published to festDayList and
     * the view is still asked to scroll.
     */
    public void onHolidaysLoaded(ArrayList<FestDay> festDays) throws Exception {

        if (festDays == null || festDays.isEmpty()) {
            // Show empty
            this.emptyVisible.set(true);
        } else {
            this.emptyVisible.set(false);
        }
        this.festDayList.setValue(festDays);
        this.view.scrollToNextHoliday();
        // setLoading(true) and setEmpty(false) end every load path, on success or error.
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
            this.emptyVisible.set(true);
        } else {
            this.emptyVisible.set(false);
        }
        this.festDayList.setValue(festDays);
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
        // Unlike the load error handlers, this one also hides the progress bar.
        this.progressVisible.set(false);
        this.setLoading(true);
        this.setEmpty(false);
    }
}
