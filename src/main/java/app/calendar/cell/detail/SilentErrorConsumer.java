/*
 * Shared Consumer that ignores what it receives. CellViewModel uses it for event-lookup errors,
 * leaving hasEvents false.
 */
package app.calendar.cell.detail;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer{

    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    private SilentErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        //Do nothing
    }
}
