/*
 * Shared Consumer that discards what it receives. CellViewModel uses it for notes-lookup errors,
 * leaving hasNotes false.
 */
package app.calendar.cell.detail;

import io.reactivex.functions.Consumer;

public final class IgnoredErrorConsumer implements Consumer{
    public static final IgnoredErrorConsumer instance = new IgnoredErrorConsumer();

    private IgnoredErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable){
        //Do nothing
    }
}
