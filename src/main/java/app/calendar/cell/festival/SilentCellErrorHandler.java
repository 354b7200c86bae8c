package app.calendar.cell.festival;

import l.d.w.c;

/**
 * Drops every error, so a failed title lookup just leaves hasTitle false.
 */
public final class SilentCellErrorHandler implements c<Throwable> {
  public static final SilentCellErrorHandler INSTANCE = new SilentCellErrorHandler();

  private SilentCellErrorHandler() { }

  @Override public final void b(final Throwable throwable) { }
}
