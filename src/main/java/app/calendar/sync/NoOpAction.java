package app.calendar.sync;

import l.d.w.a;

/**
 * Stateless; run does nothing, so one shared INSTANCE serves every caller.
 */
public final class NoOpAction
  implements a
{
  public static final NoOpAction INSTANCE = new NoOpAction();

  private NoOpAction() {}
  
  public final void run() {}
}
