package app.observable;

import androidx.databinding.ObservableList;

/**
 * A list that tells its observers (the bindings) of every change.
 */
public interface Observable<T> extends ObservableList<T> {
}
