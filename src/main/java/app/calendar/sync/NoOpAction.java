/*
 * Provides one shared Action whose run does nothing. startSync passes it as the completion
 * handler.
 */
package app.calendar.sync;

import io.reactivex.functions.Action;

public final class NoOpAction
  implements Action
{
  public static final NoOpAction INSTANCE = new NoOpAction();

  private NoOpAction() {}
  
  public final void run() {}
}
