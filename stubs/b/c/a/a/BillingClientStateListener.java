package b.c.a.a;

/**
 * Stand-in for Play Billing's BillingClientStateListener.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(g_2 result);

    void onBillingServiceDisconnected();
}
