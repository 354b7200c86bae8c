package app.rx;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Callbacks that do nothing, for the parts of a subscription a caller does not need.
 */
public final class RxFunctions {

    public static final Action EMPTY_ACTION = () -> {
    };

    public static final Consumer<Object> EMPTY_CONSUMER = value -> {
    };

    private RxFunctions() {
    }
}
