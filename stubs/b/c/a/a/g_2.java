package b.c.a.a;

/**
 * Stand-in for Play Billing's BillingResult (machine name b.c.a.a.g_2; Play Billing is not served):
 * a response code (the BillingClient.BillingResponseCode values) and a debug message.
 */
public final class g_2 {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    public final int responseCode;
    public final String debugMessage;

    public g_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** getResponseCode() */
    public int a() {
        return responseCode;
    }

    /** getDebugMessage() */
    public String b() {
        return debugMessage;
    }
}
