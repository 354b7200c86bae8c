/*
 * Captures a ReminderDialog, a request and an activity so that owner.launchRequest(request,
 * activity) can be handed to any executor and run later, with the references held until then.
 */
package app.billing.purchase;

import android.app.Activity;

import b.c.a.a.l_2;

public final class ActivityRunnable implements Runnable {

  public final ReminderDialog owner;
  public final l_2 request;
  public final Activity activity;

  public ActivityRunnable(ReminderDialog owner, l_2 request, Activity activity) {
    this.owner = owner;
    this.request = request;
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.owner.launchRequest(request, activity);
  }
}
