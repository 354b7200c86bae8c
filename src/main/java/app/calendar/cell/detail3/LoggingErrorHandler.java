package app.calendar.cell.detail3;

import l.d.w.c;

import timber.log.Timber;

/**
 * Passes each error to a.d.c instead of dropping it. Used for event-name lookups.
 */
public final class LoggingErrorHandler implements c<Throwable> {
  public static final LoggingErrorHandler INSTANCE = new LoggingErrorHandler();

  private LoggingErrorHandler() { }

  @Override public final void b(final Throwable throwable) {
    Timber.e(throwable);
  }
}
