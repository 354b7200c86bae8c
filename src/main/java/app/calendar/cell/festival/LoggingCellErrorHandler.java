package app.calendar.cell.festival;

import l.d.w.c;

import timber.log.Timber;

/**
 * Passes each error to a.d.c instead of dropping it. Used for event-name lookups.
 */
public final class LoggingCellErrorHandler implements c<Throwable> {
  public static final LoggingCellErrorHandler INSTANCE = new LoggingCellErrorHandler();

  private LoggingCellErrorHandler() { }

  @Override public final void b(final Throwable throwable) {
    Timber.e(throwable);
  }
}
