package app.remote.sync;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velrobex.irelandcalendar.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import q.d0;
import q.w;
import q.z;

import r.n_2;
import r.p_2;
import r.u;

public class HttpAssetDownloader implements AssetDownloader {
    public final Context context;

    public HttpAssetDownloader(Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint("TimberArgCount")
    public void download(String remotePath, File cachedFiles, String jsonData) throws IOException, ExecutionException, InterruptedException {
        // Builds a Firebase Storage REST URL. Slashes inside the object name are sent as %2F so
        // the name stays one path segment, and alt=media returns the file bytes rather than its
        // metadata. For remotePath "ie" the object is
        // calendarDataAssets/ie/json_zip/ie_android.zip.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://firebasestorage.googleapis.com/v0/b/");
        urlBuilder.append(context.getString(R.string.firebase_storage_bucket_id));
        urlBuilder.append("/o/");
        String target = "calendarDataAssets";
        urlBuilder.append(target);
        urlBuilder.append("%2F");
        // remotePath is inserted unencoded, so it must not hold characters that need escaping.
        urlBuilder.append(remotePath);
        urlBuilder.append("%2F");
        urlBuilder.append("json_zip");
        urlBuilder.append("%2F");
        target = remotePath + "_android.zip";
        urlBuilder.append(target);
        urlBuilder.append("?alt=media");
        String url = urlBuilder.toString();
        t.a.a.d.a("Download URL: " + url, new Object[0]);

        w client = new w();
        z.a requestBuilder = new z.a();
        requestBuilder.f(url);
        requestBuilder.c();

        d0 response = FirebasePerfOkHttpClient.execute(client.a(requestBuilder.b()));
        // The response body is copied into cachedFiles, and the sink is closed before the
        // response.
        u fileSink = n_2.d(cachedFiles);
        p_2 bufferedSink = new p_2(fileSink);
        bufferedSink.e0(response.g.e());
        bufferedSink.close();
        response.g.close();
    }
}
