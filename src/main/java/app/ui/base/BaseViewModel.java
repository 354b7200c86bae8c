/*
 * Holds the state common to screen view models: a repository whose context supplies string
 * resources, a navigator, a disposable set that onCleared disposes, and observable loading and
 * empty flags changed only on a real change; reload does nothing until a subclass overrides it.
 */
package app.ui.base;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base class to be extended for all repository view model
 *
 * @param <R> repository type
 * @param <N> type of the held value
 */
public abstract class BaseViewModel<R extends CalendarSettings, N> extends ViewModel {

    public final R repository;

    public final BinderAdapter navigator;

    public final Context context;

    public CompositeDisposable disposables;
    public N value;
    public final ObservableBoolean empty = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);

    public BaseViewModel(R repository, BinderAdapter navigator) {

        this.repository = repository;
        this.navigator = navigator;
        this.disposables = new CompositeDisposable();
        // Read once from the repository, so a null repository makes the constructor throw a
        // NullPointerException.
        this.context = repository.getContext();
    }

    @Override public void onCleared() {
        // Disposes every subscription added to disposables; the set is not recreated here.
        disposables.dispose();
    }

    public String getString(int resId) {
        return repository.getContext().getString(resId);
    }

    public String getFormattedString(int resId, Object... formatArgs) {
        return repository.getContext().getString(resId, formatArgs);
    }

    public void setLoading(boolean loading) {
        // Compares first, so setting the value already held sends no change notification.
        if (loading != this.loading.get()) {
            this.loading.set(loading);
            this.loading.notifyChange();
        }
    }

    public void reload() {
        // Override in subclass to reload data
    }

    public void setEmpty(boolean empty) {
        // Same rule as setLoading: an unchanged value leaves bound views untouched.
        if (empty != this.empty.get()) {
            this.empty.set(empty);
            this.empty.notifyChange();
        }
    }
}
