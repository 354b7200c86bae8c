/*
 * Downloads a zipped calendar data asset over HTTP and streams it into a given file. download
 * builds a storage URL from preferences and string resources and executes it through
 * FirebasePerfOkHttpClient. It rejects a non-success status, otherwise copies the body into
 * cachedFiles. The file sink and the response body are closed on every path.
 */
package app.remote.sync;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velrobex.irelandcalendar.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;
import timber.log.Timber;

public class HttpAssetDownloader implements AssetDownloader {
    public final Context context;

    public HttpAssetDownloader(Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint("TimberArgCount")
    public void download(String remotePath, File cachedFiles, String jsonData) throws IOException, ExecutionException, InterruptedException {
        StringBuilder urlBuilder = new StringBuilder();
        // The host comes from the calendar_data_host_url preference, falling back to the string
        // resource, and the bucket id follows it directly.
        urlBuilder.append(android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("calendar_data_host_url", context.getString(R.string.calendar_data_host_url)));
        urlBuilder.append(context.getString(R.string.firebase_storage_bucket_id));
        urlBuilder.append("/o/");
        String target = "calendarDataAssets";
        urlBuilder.append(target);
        // %2F is an encoded slash, so the object path stays one URL segment after /o/. A
        // remotePath of ie yields calendarDataAssets%2Fie%2Fjson_zip%2Fie_android.zip?alt=media.
        urlBuilder.append("%2F");
        urlBuilder.append(remotePath);
        urlBuilder.append("%2F");
        urlBuilder.append("json_zip");
        urlBuilder.append("%2F");
        target = remotePath + "_android.zip";
        urlBuilder.append(target);
        urlBuilder.append("?alt=media");
        String url = urlBuilder.toString();
        Timber.d("Download URL: " + url);

        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();

        Response response = FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build()));
        try {
            // A failed status throws before the file is opened, so cachedFiles is not written.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected HTTP status " + response.code() + " for " + url);
            }
            Sink fileSink = Okio.sink(cachedFiles);
            BufferedSink bufferedSink = Okio.buffer(fileSink);
            try {
                // writeAll drains the whole response source into the file; the inner finally
                // closes the file sink even if copying throws.
                bufferedSink.writeAll(response.body().source());
            } finally {
                bufferedSink.close();
            }
        } finally {
            response.body().close();
        }
    }
}
