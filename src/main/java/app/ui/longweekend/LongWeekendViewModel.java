/*
 * Loads a year of long weekends from CalendarSettings and forwards the result or an error to the
 * LongWeekendView held in the inherited value field. The view must be assigned to value before
 * loadLongWeekend runs, which LongWeekendFragment does in onCreate.
 */
package app.ui.longweekend;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;

import androidx.databinding.ObservableField;

import javax.inject.Inject;

public class LongWeekendViewModel extends BasePresenter<LongWeekendView> {

    public ObservableField<String> title = new ObservableField<>("");

    @Inject
    public LongWeekendViewModel(CalendarSettings dataManager, BinderAdapter binderAdapter) {
        super(dataManager, binderAdapter);
        setLoading(false);
        setEmpty(true);
    }

    /**
     * Passes the cell straight to the view; LongWeekendFragment ignores null cells.
     */
    public void onCellSelected(CalCell calCell) throws Exception {
        value.onCellSelected(calCell);
    }

    public void onLongWeekendLoaded(LongWeekendYear longWeekendYear) throws Exception {
        value.showLongWeekend(longWeekendYear);
    }

    public void onLoadError(Throwable throwable) throws Exception {
        value.showError(throwable);
    }

    public void onError(Throwable throwable) throws Exception {
        value.showError(throwable);
    }

    public void loadLongWeekend(int year, String id) {

        // Calls the repository with the year and a null id, chains on the io and ui schedulers and
        // the two handlers, and keeps the result in disposables.
        disposables.add(((CalendarSettings) dataManager).getLongWeekend(year, null)
                .l(schedulerProvider.io()).i(schedulerProvider.ui())
                .j(this::onLongWeekendLoaded, this::onLoadError));
    }

}
