/*
 * Events-lookup error callback for day cells; it ignores every failure, leaving hasEvents at its
 * current value.
 */
package app.calendar.cell.detail3;

import io.reactivex.functions.Consumer;

public final class SilentListErrorHandler implements Consumer<Throwable> {
  public static final SilentListErrorHandler INSTANCE = new SilentListErrorHandler();

  private SilentListErrorHandler() { }

  @Override public final void accept(final Throwable throwable) { }
}
