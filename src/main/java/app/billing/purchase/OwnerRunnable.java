/*
 * Wraps owner.runTask() as a Runnable for later execution.
 */
package app.billing.purchase;

public final class OwnerRunnable implements Runnable {

  public final ReminderDialog owner;

  public OwnerRunnable(ReminderDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    this.owner.runTask();
  }
}
