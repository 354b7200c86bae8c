package b.v.b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the machine name of FinestWebView.Builder, the in-app web page screen (the library
 * is not served): the builder keeps its look settings (fields under the library's machine names) and
 * a(url) shows the page in the device's browser.
 */
public class a {
    public final Context context;
    public Boolean p0;
    public Integer g;
    public Integer f;
    public Integer J;
    public Integer i;
    public Boolean s;
    public Boolean u;
    public Boolean G;
    public Float H;
    public Boolean K;
    public String F;

    public a(Context context) {
        this.context = context;
        b.v.a.initialize(context);
    }

    public void a(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
