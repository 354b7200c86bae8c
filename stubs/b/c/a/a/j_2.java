package b.c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's Purchase (machine name b.c.a.a.j_2): the signed purchase JSON and
 * its signature, read as the library reads them.
 */
public class j_2 {
    /** getOriginalJson() */
    public final String a;
    /** getSignature() */
    public final String b;
    public final JSONObject c;

    public j_2(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }

    /** getOrderId() */
    public String a() {
        return c.optString("orderId");
    }

    /** getPurchaseState(): 1 purchased, 2 pending (the JSON's purchaseState 4). */
    public int b() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    /** getPurchaseToken() */
    public String c() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** getSku() */
    public String d() {
        return c.optString("productId");
    }
}
