/*
 * Events-lookup error callback for festival cells; it drops every failure, leaving hasEvents at
 * its current value.
 */
package app.calendar.cell.festival;

import io.reactivex.functions.Consumer;

public final class SilentListCellErrorHandler implements Consumer<Throwable> {
  public static final SilentListCellErrorHandler INSTANCE = new SilentListCellErrorHandler();

  private SilentListCellErrorHandler() { }

  @Override public final void accept(final Throwable throwable) { }
}
