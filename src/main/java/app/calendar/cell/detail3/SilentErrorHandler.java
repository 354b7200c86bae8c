package app.calendar.cell.detail3;

import l.d.w.c;

/**
 * Drops every error, so a failed title lookup just leaves hasTitle false.
 */
public final class SilentErrorHandler implements c<Throwable> {
  public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

  private SilentErrorHandler() { }

  @Override public final void b(final Throwable throwable) { }
}
