/*
 * Defers owner.executeRequestWithListener(request, listener) to whoever runs it, keeping the
 * request and its listener paired in final fields until then.
 */
package app.billing.purchase;

import b.c.a.a.i_2;
import b.c.a.a.j_2;

public final class RequestRunnable implements Runnable {

  public final ReminderDialog owner;
  public final j_2 request;
  public final i_2 listener;

  public RequestRunnable(
      ReminderDialog owner,
      j_2 request, i_2 listener) {
    this.owner = owner;
    this.request = request;
    this.listener = listener;
  }

  @Override
  public final void run() {
    owner.executeRequestWithListener(request, listener);
  }
}
