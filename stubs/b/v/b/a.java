package b.v.b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the machine name of FinestWebView's Builder (an in-app browser; the library is not
 * served). It keeps the look the callers set (f status bar colour, g toolbar colour, i icon
 * colour, F title, H title size, J title colour, K show URL, s/u/G/p0 other switches) and a(url)
 * shows the page in the device's browser.
 */
public class a {

    public final Context context;
    public Integer f;
    public Integer g;
    public Integer i;
    public Integer J;
    public Float H;
    public String F;
    public Boolean K;
    public Boolean s;
    public Boolean u;
    public Boolean G;
    public Boolean p0;

    public a(Context context) {
        this.context = context;
        b.v.a.initialize(context);
    }

    public void a(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
