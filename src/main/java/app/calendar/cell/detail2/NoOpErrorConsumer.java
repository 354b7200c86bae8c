/*
 * Error callback that ignores whatever it receives, exposed as a single shared instance; the
 * school-holiday lookup passes its errors here.
 */
package app.calendar.cell.detail2;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer {

    private NoOpErrorConsumer(){}
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override public final void accept(Object o) {
        //do nothing
    }
}
