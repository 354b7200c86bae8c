package b.c.a.a;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener (the app's billing manager implements it).
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g_2 result, List<j_2> purchases);
}
