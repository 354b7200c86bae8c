package app.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * A value a screen observes while it is started (LiveData that its owner may set).
 */
public class MutableObservable<T> extends MutableLiveData<T> {
}
