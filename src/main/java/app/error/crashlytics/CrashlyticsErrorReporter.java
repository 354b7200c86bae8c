/*
 * Sends any reported error to Firebase Crashlytics as a non-fatal. Both methods make the same
 * recordException call, since every Exception is a Throwable, and no state is kept between calls.
 */
package app.error.crashlytics;

import app.error.ErrorReporter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsErrorReporter implements ErrorReporter {

  @Override
  public void reportException(Exception e) {
    FirebaseCrashlytics.getInstance().recordException(e);
  }

  @Override
  public void reportThrowable(Throwable e) {
    FirebaseCrashlytics.getInstance().recordException(e);
  }
}
