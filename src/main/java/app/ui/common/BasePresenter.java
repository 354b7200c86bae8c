package app.ui.common;

import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseViewModel;
import app.ui.binder.BinderAdapter;

/**
 * View model of an MVP screen: the screen sets itself as view, the presenter reads data through
 * dataManager and runs its work on schedulerProvider.
 *
 * @param <V> the screen's view interface
 */
public abstract class BasePresenter<V> extends BaseViewModel<CalendarSettings, V> {

    public V view;

    public final CalendarSettings dataManager;

    public final BinderAdapter schedulerProvider;

    public BasePresenter(CalendarSettings dataManager, BinderAdapter schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    // --- home: the day-details presenter says which changes should reload it

    /** Reload when the calendar data is updated. */
    public boolean reloadsOnDataChanges;

    /** Reload when the calendar settings change. */
    public boolean reloadsOnSettingsChanges;

    public void reloadOnDataChanges(boolean reload) {
        reloadsOnDataChanges = reload;
    }

    public void reloadOnSettingsChanges(boolean reload) {
        reloadsOnSettingsChanges = reload;
    }
}
