package b.v.c.a;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the machine name of FinestWebView's ColorHelper (the library is not served): a(id) =
 * the colour of a colour resource.
 */
public final class a {
    private a() {
    }

    public static int a(int colorRes) {
        return ContextCompat.getColor(b.v.a.b(), colorRes);
    }
}
