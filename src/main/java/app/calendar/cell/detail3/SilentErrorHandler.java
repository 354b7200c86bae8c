/*
 * Notes-lookup error callback for day cells; it drops every failure, so the title stays unchanged.
 */
package app.calendar.cell.detail3;

import io.reactivex.functions.Consumer;

public final class SilentErrorHandler implements Consumer<Throwable> {
  public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

  private SilentErrorHandler() { }

  @Override public final void accept(final Throwable throwable) { }
}
