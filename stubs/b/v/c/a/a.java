package b.v.c.a;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the machine name of FinestWebView's colour helper (the library is not served):
 * a = the colour of a resource, read with {@link ContextCompat#getColor}.
 */
public final class a {

    private a() {
    }

    public static int a(int colorRes) {
        return ContextCompat.getColor(b.v.a.b(), colorRes);
    }
}
