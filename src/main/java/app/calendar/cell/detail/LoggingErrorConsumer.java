/*
 * Shared error handler for CellViewModel's detail-text lookup. It casts the received object to
 * Throwable and logs it through Timber.
 */
package app.calendar.cell.detail;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class LoggingErrorConsumer implements Consumer{
    public static final LoggingErrorConsumer instance = new LoggingErrorConsumer();

    private LoggingErrorConsumer() {}

    @Override
    public final void accept(Object throwable){
        Timber.e((Throwable) throwable);
    }
}
