package b.c.a.a;

/**
 * Stand-in for Play Billing's ConsumeResponseListener (machine name b.c.a.a.i_2).
 */
public interface i_2 {
    /** onConsumeResponse(billingResult, purchaseToken) */
    void a(g_2 result, String purchaseToken);
}
