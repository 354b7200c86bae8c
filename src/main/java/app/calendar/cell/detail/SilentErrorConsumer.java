package app.calendar.cell.detail;

import l.d.w.c;

public final class SilentErrorConsumer implements c{

    /**
     * One shared stateless instance; every error passed in is discarded.
     */
    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    private SilentErrorConsumer() {
    }

    @Override
    public final void b(Object throwable) {
        //Do nothing
    }
}
