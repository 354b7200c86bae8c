/*
 * Holds the arguments for owner.handleResult so the call can run later as a Runnable; the
 * callback, page URL, raw headers map and onDone are passed unchanged, in that order.
 */
package app.billing.purchase;

import b.c.a.a.m_2;

import java.util.Map;

public final class PageRunnable implements Runnable {

  public final ReminderDialog owner;
  public final m_2.a callback;
  public final String pageUrl;
  public final Map headers;
  public final Runnable onDone;

  public PageRunnable(
      ReminderDialog owner,
      m_2.a callback,
      String pageUrl,
      Map headers,
      Runnable onDone) {
    this.owner = owner;
    this.callback = callback;
    this.pageUrl = pageUrl;
    this.headers = headers;
    this.onDone = onDone;
  }

  @Override
  public final void run() {
    owner.handleResult(callback, pageUrl, headers, onDone);
  }
}
