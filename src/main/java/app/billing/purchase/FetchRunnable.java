/*
 * Defers owner.executeRequest(request) until run, keeping both references in final fields so the
 * call can be posted elsewhere.
 */
package app.billing.purchase;

import b.c.a.a.j_2;

public final class FetchRunnable implements Runnable {

  public final ReminderDialog owner;
  public final j_2 request;

  public FetchRunnable(ReminderDialog owner,
      j_2 request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final void run() {
    owner.executeRequest(request);
  }

}
