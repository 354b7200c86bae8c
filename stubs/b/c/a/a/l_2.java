package b.c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's SkuDetails (machine name b.c.a.a.l_2): the product JSON.
 */
public class l_2 {
    public final String a;
    /** the parsed product JSON */
    public final JSONObject b;

    public l_2(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** getSku() */
    public String a() {
        return b.optString("productId");
    }

    /** getType(): "inapp" or "subs" */
    public String b() {
        return b.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
