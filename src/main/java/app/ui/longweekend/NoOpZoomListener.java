/*
 * Implements c with an empty a(); the fragment passed in is not kept.
 */
package app.ui.longweekend;

import b.s.d.k.c;

public class NoOpZoomListener implements c {
    public NoOpZoomListener(LongWeekendFragment longWeekendFragment) {
    }

    @Override
    public void a() {

    }
}
