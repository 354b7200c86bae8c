package app.calendar.cell.detail;

import l.d.w.c;

public final class IgnoredErrorConsumer implements c{
    /**
     * One shared stateless instance; every error passed in is discarded.
     */
    public static final IgnoredErrorConsumer instance = new IgnoredErrorConsumer();

    private IgnoredErrorConsumer() {
    }

    @Override
    public final void b(Object throwable){
        //Do nothing
    }
}
