package app.calendar.cell.detail2;

import l.d.w.c;

/**
 * Error handler that drops every error; use the shared INSTANCE.
 */
public final class NoOpErrorConsumer implements c {

    private NoOpErrorConsumer(){}
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override public final void b(Object o) {
        //do nothing
    }
}
