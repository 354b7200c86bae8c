package e.k;

import androidx.databinding.ObservableField;

/**
 * Stand-in for the machine name of Data Binding's {@link androidx.databinding.ObservableField}:
 * b = the held value, m = notifyChange, p = set. get and set read and write b, so the field and
 * the real members stay one value.
 */
public class l_2<T> extends ObservableField<T> {
    public T b;

    public l_2() {
    }

    public l_2(T value) {
        b = value;
    }

    @Override
    public T get() {
        return b;
    }

    @Override
    public void set(T value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }

    public void m() {
        notifyChange();
    }

    public void p(T value) {
        set(value);
    }
}
