/*
 * Error callback for the day cell's event-name lookup; it writes each failure to Timber's error
 * log through one shared INSTANCE.
 */
package app.calendar.cell.detail3;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class LoggingErrorHandler implements Consumer<Throwable> {
  public static final LoggingErrorHandler INSTANCE = new LoggingErrorHandler();

  private LoggingErrorHandler() { }

  @Override public final void accept(final Throwable throwable) {
    Timber.e(throwable);
  }
}
