package b.v;

import android.content.Context;

/**
 * Stand-in for the machine name of FinestWebView's Base (the library is not served): b() = the
 * application context, set when a page builder is made.
 */
public final class a {
    static Context context;

    private a() {
    }

    public static void initialize(Context context) {
        a.context = context.getApplicationContext();
    }

    public static Context b() {
        return context;
    }
}
