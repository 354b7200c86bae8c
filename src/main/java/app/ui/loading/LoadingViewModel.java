/*
 * Holds the loading dialog's bindable state: progress and max counts, a message, and whether the
 * bar shows.
 */
package app.ui.loading;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import e.k.l_2;

public class LoadingViewModel extends BasePresenter<LoadingDialogListener> {
    /**
     * progress and max both start at 0 and are overwritten by each matching
     * LoadingProgressBarEvent.
     */
    public ObservableInt progress = new ObservableInt(0);
    public ObservableInt max = new ObservableInt(0);
    public l_2<String> message = new l_2<>("");
    /**
     * Starts false, so the bar stays hidden until an event asks for it.
     */
    public ObservableBoolean progressVisible = new ObservableBoolean(false);

    @javax.inject.Inject
    public LoadingViewModel(CalendarSettings calendarSettings, BinderAdapter binderAdapter) {
        super(calendarSettings, binderAdapter);
        setLoading(false);
        setEmpty(true);
    }
}
