package app.calendar.cell.detail;

import l.d.w.c;

import timber.log.Timber;

public final class LoggingErrorConsumer implements c{
    public static final LoggingErrorConsumer instance = new LoggingErrorConsumer();

    private LoggingErrorConsumer() {}

    @Override
    public final void b(Object throwable){
        // Casts to Throwable, so only Throwable values may be passed here.
        Timber.e((Throwable) throwable);
    }
}
