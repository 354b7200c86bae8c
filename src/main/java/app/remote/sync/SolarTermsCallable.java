/*
 * Fetches one year's solar terms as JSON from a database REST URL and parses them into a SolarTerm
 * list. call splits the year into century, decade and year path nodes. It joins them with a base
 * URL and node names from preferences and string resources, appends the access token, executes the
 * request and parses the body with SolarTermListType. The returned list is never null.
 */
package app.remote.sync;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import timber.log.Timber;

public class SolarTermsCallable implements Callable {
    public final SolarTermRepository source;
    public final int year;
    public final String accessToken;

    public SolarTermsCallable(SolarTermRepository source, int year, String accessToken) {
        this.source = source;
        this.year = year;
        this.accessToken = accessToken;
    }

    @Override
    public Object call() throws Exception {
        // Integer division builds the path: 1987 gives century 19 and decade 198, so the nodes are
        // 19xx, 198x and 1987. Java truncates toward zero, so year 5 gives 0xx, 0x and 5.
        String century = String.valueOf(year/100);
        String decade = String.valueOf(year/10);

        String node1 = century + "xx";
        String node2 = decade + "x";
        String node3 = String.valueOf(year);

        // The base comes from the firebase_db_url preference, falling back to the string resource,
        // and the path ends with the value node name plus .json.
        String nodeUrl = android.preference.PreferenceManager.getDefaultSharedPreferences(source.context).getString("firebase_db_url", source.context.getString(R.string.firebase_db_url)) + "/"
                + source.context.getString(R.string.solarterms_node) + "/"
                + node1 + "/" + node2 + "/" + node3 + "/" + source.context.getString(R.string.solarterms_value_node) + ".json";
        // Only httpUrl carries the token, appended as given.
        String httpUrl = nodeUrl + "?access_token=" + accessToken;

        // The access token is kept out of the log.
        Timber.d("SolarTerms URL: " + nodeUrl);

        final OkHttpClient okHttpClient = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(httpUrl);
        final Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(builder.build()));
        // The body alone decides the result: an empty body, or a literal null in any letter case,
        // gives an empty list.
        String responseData = response.body().string();
        Type listType = new SolarTermListType(source).getType();
        ArrayList<SolarTerm> solarTerms;
        if (responseData.equalsIgnoreCase("null") || TextUtils.isEmpty(responseData)){
            solarTerms = new ArrayList<>();
        }else{
            final Gson gson = new Gson();
            solarTerms = gson.fromJson(responseData, listType);
            // Gson returns null for a body of only whitespace, so that case also becomes an empty
            // list.
            if (solarTerms == null){
                solarTerms = new ArrayList<>();
            }
        }
        return solarTerms;
    }

}
