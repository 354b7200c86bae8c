/*
 * Error callback for the festival cell's event-name lookup; it writes each failure to Timber's
 * error log through one shared INSTANCE.
 */
package app.calendar.cell.festival;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class LoggingCellErrorHandler implements Consumer<Throwable> {
  public static final LoggingCellErrorHandler INSTANCE = new LoggingCellErrorHandler();

  private LoggingCellErrorHandler() { }

  @Override public final void accept(final Throwable throwable) {
    Timber.e(throwable);
  }
}
