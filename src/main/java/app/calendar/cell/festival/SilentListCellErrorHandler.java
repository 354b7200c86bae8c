package app.calendar.cell.festival;

import l.d.w.c;

/**
 * Drops every error, so a failed event-list lookup just leaves hasEvents false.
 */
public final class SilentListCellErrorHandler implements c<Throwable> {
  public static final SilentListCellErrorHandler INSTANCE = new SilentListCellErrorHandler();

  private SilentListCellErrorHandler() { }

  @Override public final void b(final Throwable throwable) { }
}
