package app.observable;

import androidx.databinding.ObservableArrayList;

/**
 * The list behind Observable: data binding's ObservableArrayList.
 */
public class ObservableImpl<T> extends ObservableArrayList<T> implements Observable<T> {
}
