package app.calendar.core.rx;

import b.l.b.b.f.k.o_2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error handlers for Rx streams whose failures need no screen: the error is reported and logged.
 */
public final class ErrorConsumers {

    /** Reports the error to crash reporting (o_2.D) and logs it. */
    public static final Consumer<Throwable> DEFAULT = throwable -> {
        o_2.D(throwable);
        Timber.e(throwable);
    };

    private ErrorConsumers() {
    }
}
