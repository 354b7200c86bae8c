package b.v;

import android.content.Context;

/**
 * Stand-in for the machine name of FinestWebView's context holder (com.thefinestartist.Base; the
 * library is not served): b = getContext, set when a builder (b.v.b.a) is made.
 */
public final class a {

    private static Context context;

    private a() {
    }

    public static void initialize(Context value) {
        context = value.getApplicationContext();
    }

    public static Context b() {
        return context;
    }
}
