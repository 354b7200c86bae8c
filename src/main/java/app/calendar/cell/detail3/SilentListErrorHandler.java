package app.calendar.cell.detail3;

import l.d.w.c;

/**
 * Drops every error, so a failed event-list lookup just leaves hasEvents false.
 */
public final class SilentListErrorHandler implements c<Throwable> {
  public static final SilentListErrorHandler INSTANCE = new SilentListErrorHandler();

  private SilentListErrorHandler() { }

  @Override public final void b(final Throwable throwable) { }
}
