/*
 * Holds the state a year page binds to: the item list, a LiveData source for new lists, progress
 * values and load flags. loadYear builds the chain through l.d.p_2 with schedulerProvider's io and
 * ui schedulers and adds it to the base presenter's disposables. Its success callback publishes
 * the list through itemsSource and marks loading true and empty false. Failures go to onLoadError,
 * which shows the error on the view.
 */
package app.calendar.mainscreen.yearactions;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.billing.purchase.CalendarHelper;
import app.calendar.repository.CalendarSettings;
import app.ui.common.BasePresenter;
import app.ui.binder.BinderAdapter;

import com.velrobex.yunocalendar.model.MainScreenActionItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import l.d.t_2;

public class YearActionsPresenter extends BasePresenter<YearActionsView> {
    public final ObservableList<MainScreenActionItem> items;
    public final MutableLiveData<List<MainScreenActionItem>> itemsSource;
    public ObservableInt progressValue = new ObservableInt(0);
    public ObservableInt maxValue = new ObservableInt(0);
    public ObservableField<String> displayDate = new ObservableField<>("");
    public ObservableBoolean progressVisible = new ObservableBoolean(false);
    /**
     * Set by YearActionsFragment so that the current-year page starts at most one automatic load.
     */
    public boolean requested;
    public int year;

    @Inject
    public YearActionsPresenter(CalendarSettings repository, BinderAdapter binder) {
        super(repository, binder);
        items = new ObservableArrayList<>();
        itemsSource = new MutableLiveData<>();
        requested = false;
        // The page starts not loading and empty; a successful loadYear flips both.
        setLoading(false);
        setEmpty(true);
    }

    public t_2<List<MainScreenActionItem>> fetchItems(int year, Long tick) throws Exception {
        // The list is built from CalendarHelper with the repository's context for the given year.
        return l.d.p_2.g(CalendarHelper.getMainScreenActionItems(repository.getContext(), year));
    }

    public void onLoadError(Throwable e) throws Exception {
        view.showError(e);
        // Empty is cleared on failure as well, so the empty state does not stay up after an error.
        setEmpty(false);
    }

    public void loadYear(int year) {
        // Empty is set to true at the start of each load, and only the success or error callback
        // clears it.
        setEmpty(true);
        // short delay before the items are built off the main thread
        disposables.add(l.d.p_2.m(300L, TimeUnit.MILLISECONDS)
                .d(tick -> fetchItems(year, tick))
                .l(schedulerProvider.io())
                .i(schedulerProvider.ui())
                .j(actions -> {
                    // LiveData.setValue may be called only on the main thread;
                    // schedulerProvider.ui() is passed to the chain before this callback.
                    itemsSource.setValue(actions);
                    // Loading stays true after success, and this is one of the two flags
                    // YearActionsFragment checks before an automatic load.
                    setLoading(true);
                    setEmpty(false);
                }, this::onLoadError));
    }
}
