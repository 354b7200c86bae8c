package app.calendar.cell.detail2;

import l.d.w.c;

/**
 * Silently ignores all errors.
 */
public final class SilentErrorConsumer implements c {
    /**
     * One shared instance; the private constructor stops others being made.
     */
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer(){}
    @Override public final void b(Object o) {
        //do nothing
    }
}
