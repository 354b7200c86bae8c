/*
 * Looks up airports over HTTP, by search text or by location, with a bearer token kept in
 * preferences. Both fetch methods read the saved token. When it is missing, or when the airport
 * request fails, they call requestToken and storeToken, then call themselves once more with retry
 * false, so each search makes at most two airport requests. requestToken hashes two UTC time
 * stamps with SHA-256 and exchanges the hex digest for a token. A failure on the second pass
 * clears the stored token and raises AuthorisationException built from the error body.
 */
package app.calendar.repository.remote;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import app.billing.purchase.CalendarHelper;
import app.remote.model.ErrorResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.exception.AuthorisationException;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiPrefix;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import l.d.p_2;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import timber.log.Timber;

public class AirportApiClient extends RemoteSource implements AirportApi {
    public final Context context;

    public AirportApiClient(Context context, ApiKey apiKey, ApiRequestBody apiRequestBody, ApiPrefix apiPrefix) {
        this.context = context;
        apiPrefix.getApiPrefix();
    }

    @Override
    public p_2<ArrayList<Airport>> searchAirports(String searchText){
        // Passing retry true allows one token refresh before an error is raised.
        return p_2.f(() -> fetchAirportsByText(searchText, true));
    }

    /**
     * Never returns null: an empty body, a literal null body or a null Gson result all become an
     * empty list. The recursive call passes retry false, so it cannot recurse again.
     */
    public final ArrayList<Airport> fetchAirportsByText(String searchText, boolean retry) throws IOException, AuthorisationException {
        OkHttpClient client = new OkHttpClient();
        // This is the same key that storeToken writes, so a token saved just before the recursive
        // call is read back here.
        String savedToken = CalendarHelper.getPreferenceString(context, "gp3x8sa9p");
        // A missing token is fetched first only while retry is true; with retry false the request
        // is sent with the stored value as it is.
        if (TextUtils.isEmpty(savedToken) && retry){
            //get token
            String token = requestToken();
            storeToken(context, token);
            return fetchAirportsByText(searchText, false);
        }else{
            //request for airports.
            Request.Builder builder = new Request.Builder();
            // The base comes from the flight_search_airports_api_url preference, falling back to
            // the string resource, and the path is appended with no separator. Uri.encode turns
            // New York into New%20York.
            String url = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("flight_search_airports_api_url", context.getString(R.string.flight_search_airports_api_url)) +
                    "text?text=" + Uri.encode(searchText) + "&iataOnly=true";
            //text?text=New York
            builder.url(url);
            builder.get();
            builder.header("Authorization", "Bearer " + savedToken);
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()));
            // Any non-success status, not only an authorisation one, takes the refresh branch
            // below.
            if (response.isSuccessful()){
                String responseData = response.body().string();
                if (!responseData.equalsIgnoreCase("null") && !TextUtils.isEmpty(responseData)){
                    final Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the ArrayList<Airport> type argument
                    // at runtime, so Gson builds Airport elements.
                    Type listType = new TypeToken<ArrayList<Airport>>(){}.getType();
                    ArrayList<Airport> data = gson.fromJson(responseData, listType);
                    if (data == null){
                        data = new ArrayList<>();
                    }
                    return data;
                }else{
                    return new ArrayList<>();
                }
            }else{
                if (retry){
                    // The failed response is closed before the token request, because the
                    // recursive call opens a new one.
                    response.close();
                    String token = requestToken();
                    storeToken(context, token);
                    return fetchAirportsByText(searchText, false);
                }else{
                    // Clearing the token makes the next search fetch a fresh one before its first
                    // request; the error body is then parsed into the exception.
                    storeToken(context, "");
                    String responseData = response.body().string();
                    final Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(responseData, ErrorResponse.class);
                    throw new AuthorisationException(errorResponse);
                }
            }
        }
    }

    @Override
    public p_2<ArrayList<Airport>> searchNearbyAirports(Location location){
        return p_2.f(() -> fetchNearbyAirports(location, true));
    }

    /**
     * Follows the same token and retry flow as fetchAirportsByText, but queries a radius around
     * the location, asks for JSON and marks each result as nearby.
     */
    public final ArrayList<Airport> fetchNearbyAirports(Location location, boolean retry) throws IOException, AuthorisationException {
        OkHttpClient client = new OkHttpClient();
        String savedToken = CalendarHelper.getPreferenceString(context, "gp3x8sa9p");
        if (TextUtils.isEmpty(savedToken) && retry){
            //get token
            String token = requestToken();
            storeToken(context, token);
            return fetchNearbyAirports(location, false);
        }else{
            //request for airports.
            Request.Builder builder = new Request.Builder();
            // Coordinates are concatenated as Java doubles, so 10.5 and -2.25 give
            // lat=10.5&lon=-2.25; the radius is fixed at 100.
            String url = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("flight_search_airports_api_url", context.getString(R.string.flight_search_airports_api_url)) +
                    "radius?lat=" + location.getLatitude() + "&lon=" + location.getLongitude() + "&rad=100&iataOnly=true";
            builder.url(url);
            builder.get();
            builder.header("Authorization", "Bearer " + savedToken);
            builder.header("Accept", "application/json");
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()));
            if (response.isSuccessful()){
                String responseData = response.body().string();
                if (!responseData.equalsIgnoreCase("null") && !TextUtils.isEmpty(responseData)){
                    final Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<Airport>>(){}.getType();
                    ArrayList<Airport> data = gson.fromJson(responseData, listType);
                    if (data == null){
                        data = new ArrayList<>();
                    }
                    // Each parsed airport is flagged before the list is returned; an empty list
                    // passes through unchanged.
                    for (Airport airport : data){
                        airport.setNearbyAirport(true);
                    }
                    return data;
                }else{
                    return new ArrayList<>();
                }
            }else{
                if (retry){
                    response.close();
                    String token = requestToken();
                    storeToken(context, token);
                    return fetchNearbyAirports(location, false);
                }else{
                    storeToken(context, "");
                    String responseData = response.body().string();
                    final Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(responseData, ErrorResponse.class);
                    throw new AuthorisationException(errorResponse);
                }
            }
        }

    }

    /**
     * Sends a clock-derived digest to the token URL and returns the raw response body as the
     * token; newlines are stripped later in storeToken. A non-success status, or an empty or
     * literal null body, raises AuthorisationException.
     */
    public final String requestToken() throws IOException, AuthorisationException {
        OkHttpClient client = new OkHttpClient();
        String url = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("flight_search_airports_api_token_url", context.getString(R.string.flight_search_airports_api_token_url)) + "?token=";
        Request.Builder builder = new Request.Builder();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date now = new Date(calendar.getTimeInMillis());
        // The salt instant is now moved back 3 days, 3 hours and 3 minutes, so a now of 14:07
        // gives a salt time of 11:04 three days earlier.
        calendar.add(Calendar.DAY_OF_YEAR, -3);
        calendar.add(Calendar.HOUR_OF_DAY, -3);
        calendar.add(Calendar.MINUTE, -3);
        Date saltTime = new Date(calendar.getTimeInMillis());
        // The pattern repeats fields in mixed widths: at 14:07 the HH, mm, H and hh fields give
        // 14, 07, 14 and 02, and in month 3 M gives 3 and MM gives 03.
        DateFormat dateFormat = new SimpleDateFormat("HH M mm MM H dd hh yy d");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String data = dateFormat.format(now);
        Timber.d("generateTokenForTokenRequest data: " + data);
        DateFormat saltFormatter = new SimpleDateFormat("HH M mm MM H dd hh yy d");
        saltFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String salt = saltFormatter.format(saltTime);
        Timber.d("generateTokenForTokenRequest salt: " + salt);
        // With spaces removed, prehash is the salt digits followed by the current-time digits.
        salt = salt.replace(" ", "");
        data = data.replace(" ", "");
        String prehash = salt  + data;
        Timber.d("prehash: " + prehash);
        String token = "";
        try {
            // If SHA-256 is unavailable, the stack trace is printed and token stays empty, so the
            // URL ends in ?token=.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(prehash.getBytes());
            byte[] bytes = messageDigest.digest();
            StringBuilder s = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF maps a byte to 0 to 255, so -1 becomes ff; 10 gives a, which
                // the loop pads to 0a. The 32 digest bytes yield 64 hex characters.
                String hex = Integer.toHexString(0xFF & b);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                s.append(hex);
            }
            token = s.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        builder.url(url + token);
        builder.get();
        builder.header("Accept", "application/json");
        Response response = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()));
        String responseData = response.body().string();
        // The body is read before the status check because both branches use it.
        if (!response.isSuccessful()){
            //generate error response.
            final Gson gson = new Gson();
            ErrorResponse errorResponse = gson.fromJson(responseData, ErrorResponse.class);
            throw new AuthorisationException(errorResponse);
        }else{
            if (responseData.equalsIgnoreCase("null") || TextUtils.isEmpty(responseData)){
                throw new AuthorisationException(new ErrorResponse("Unknown error."));
            }else{
                return responseData;
            }
        }
    }

    public final void storeToken(Context context, String token){
        // Newlines are stripped first, so a body that was only a newline counts as empty and
        // removes the key instead of being saved.
        token = token.replace("\n", "");
        if (!TextUtils.isEmpty(token)){
            CalendarHelper.savePreferenceString(context, "gp3x8sa9p", token);
        }else{
            //remove token key.
            context.getSharedPreferences(context.getPackageName(), 0)
                    .edit().remove("gp3x8sa9p").commit();
        }
    }
}
