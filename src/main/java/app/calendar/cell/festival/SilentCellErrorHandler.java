/*
 * Notes-lookup error callback for festival cells; it drops every failure, leaving the title
 * unchanged.
 */
package app.calendar.cell.festival;

import io.reactivex.functions.Consumer;

public final class SilentCellErrorHandler implements Consumer<Throwable> {
  public static final SilentCellErrorHandler INSTANCE = new SilentCellErrorHandler();

  private SilentCellErrorHandler() { }

  @Override public final void accept(final Throwable throwable) { }
}
