package app.calendar.cell.detail2;

import l.d.w.c;

/**
 * Each error is cast to Throwable before it is passed on. Any other type throws
 * ClassCastException.
 */
public final class LoggingErrorConsumer implements c {
    public static final LoggingErrorConsumer INSTANCE = new LoggingErrorConsumer();

    private LoggingErrorConsumer(){}

    @Override public final void b(Object o) {
        Throwable throwable = (Throwable) o;
        t.a.a.d.c(throwable);
    }
}
