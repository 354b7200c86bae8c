/*
 * Error callback for reactive lookups that logs each Throwable it receives through Timber at error
 * level. A single shared instance is exposed and the constructor is private.
 */
package app.calendar.cell.detail2;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class LoggingErrorConsumer implements Consumer {
    public static final LoggingErrorConsumer INSTANCE = new LoggingErrorConsumer();

    private LoggingErrorConsumer(){}

    @Override public final void accept(Object o) {
        // Casts without checking, so only Throwables may be passed in.
        Throwable throwable = (Throwable) o;
        Timber.e(throwable);
    }
}
