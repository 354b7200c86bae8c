package b.c.a.a;

import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsResponseListener (machine name b.c.a.a.n_2).
 */
public interface n_2 {
    /** onSkuDetailsResponse(billingResult, skuDetailsList) */
    void a(g_2 result, List skuDetailsList);
}
