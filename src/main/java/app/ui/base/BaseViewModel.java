package app.ui.base;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import app.data.Repository;
import app.utils.binding.BinderAdapter;

/**
 * Base class to be extended for all repository view model
 *
 * @param <R> repository type
 * @param <N> type of the held value
 */
public abstract class BaseViewModel<R extends Repository, N> extends e.p.y {

    public final R repository;

    public final BinderAdapter navigator;

    public final Context context;

    public l.d.v.a disposables;
    public N value;
    /**
     * Both flags start false.
     */
    public final ObservableBoolean empty = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);

    public BaseViewModel(R repository, BinderAdapter navigator) {

        this.repository = repository;
        this.navigator = navigator;
        this.disposables = new l.d.v.a();
        // repository must be non-null. context is taken from it once, here.
        this.context = repository.getContext();
    }

    @Override public void a() {
        disposables.v();
    }

    /**
     * Reads the context from the repository on each call rather than from the cached field.
     */
    public String getString(int resId) {
        return repository.getContext().getString(resId);
    }

    public String getFormattedString(int resId, Object... formatArgs) {
        return repository.getContext().getString(resId, formatArgs);
    }

    /**
     * m() runs only when the value changes, so repeated identical calls trigger it once.
     */
    public void setLoading(boolean loading) {
        if (loading != this.loading.b) {
            this.loading.b = loading;
            this.loading.m();
        }
    }

    public void reload() {
        // Override in subclass to reload data
    }

    public void setEmpty(boolean empty) {
        if (empty != this.empty.b) {
            this.empty.b = empty;
            this.empty.m();
        }
    }
}
