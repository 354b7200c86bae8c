/*
 * Adapts the n_2 callback to the static ReminderDialog.handleResponse, adding the key, headers and
 * onDone captured at construction in front of the result and purchase list it receives.
 */
package app.billing.purchase;

import b.c.a.a.g_2;
import b.c.a.a.n_2;

import java.util.List;
import java.util.Map;

public final class ResponseHandler implements n_2 {

  public final String key;
  public final Map headers;
  public final Runnable onDone;

  public ResponseHandler(final String key, final Map headers, final Runnable onDone) {
    this.key = key;
    this.headers = headers;
    this.onDone = onDone;
  }

  @Override
  public final void a(g_2 result, List purchases) {
    ReminderDialog.handleResponse(
        key,
        headers,
        onDone,
        result,
        purchases);
  }
}
