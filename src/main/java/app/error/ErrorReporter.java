/*
 * Two entry points for passing a caught error on to a reporting backend.
 */
package app.error;

public interface ErrorReporter {

  void reportException(Exception e);

  void reportThrowable(Throwable e);
}
