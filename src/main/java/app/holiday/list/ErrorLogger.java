/*
 * Shared RxJava Throwable consumer that sends each received error to Timber's error log.
 */
package app.holiday.list;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Stateless singleton that logs each received value.
 */
public final class ErrorLogger implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(final Throwable o) {
        Timber.e(o);
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ErrorLogger() {}
}
