package app.observable;

import androidx.databinding.ObservableField;

/**
 * A value (mostly a text) that bindings follow.
 */
public class ObservableText<T> extends ObservableField<T> {

    public ObservableText(T value) {
        super(value);
    }
}
