package app.error.crashlytics;

import app.error.ErrorReporter;

import b.l.e.j.d_2;

/**
 * Both overloads make the same call, so an Exception and a Throwable are reported alike.
 */
public class CrashlyticsErrorReporter implements ErrorReporter {

  @Override
  public void reportException(Exception e) {
    d_2.a().b(e);
  }

  @Override
  public void reportThrowable(Throwable e) {
    d_2.a().b(e);
  }
}
