/*
 * Downloads the promo app list from the URL in the more_apps_url string resource and posts the
 * parsed result to the activity's UI thread. The callback must be a PromoActivityRef, since both
 * the success path and the error path cast it to reach the activity. The HTTP call is synchronous,
 * so this runnable has to run off the main thread.
 */
package app.promo.ui;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velrobex.irelandcalendar.R;
import com.velrobex.promoapp.PromoApp;
import com.velrobex.promoapp.PromoAppActivity.PromoActivityRef;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PromoFetchTask implements Runnable {
    public final Context context;
    public final PromoListCallback callback;

    public PromoFetchTask(Context context, PromoListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String url = context.getString(R.string.more_apps_url);
        // A new client is built on every run, so fetches share no connection pool.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();

        try {
            /* sending the request and reading the response body as a string */
            String string = FirebasePerfOkHttpClient.execute(client.newCall(request)).body().string();

            /* parses the response into the list of promo apps */
            ArrayList<PromoApp> promoApps = PromoApp.deserialiseList(string);
            ((PromoActivityRef) callback)
                    .activity
                    .runOnUiThread(
                            new PromoListSetup(((PromoActivityRef) callback), promoApps));

        } catch (Exception e) {
            // Any exception lands here, including a missing body or a parse error, and is turned
            // into an error toast that also closes the screen.
            e.printStackTrace();
            String errorMessage = context.getString(R.string.error_occurred);
            ((PromoActivityRef) callback)
                    .activity
                    .runOnUiThread(
                            new ErrorToastRunnable(
                                    ((PromoActivityRef) callback),
                                    errorMessage));
        }
    }
}
