/*
 * Shared error callback used by the cell's notes lookup; it accepts any object and returns without
 * effect.
 */
package app.calendar.cell.detail2;

import io.reactivex.functions.Consumer;

/**
 * Silently ignores all errors.
 */
public final class SilentErrorConsumer implements Consumer {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer(){}
    @Override public final void accept(Object o) {
        //do nothing
    }
}
