/*
 * Implements AppPrefs on Android shared preferences through AppUtils, with string keys that are
 * fixed or built from the arguments. Objects are stored as JSON: airports and solar terms through
 * the injected Gson, extra-info lists through MoreInfo's own serialise and deserialise helpers.
 * The JSON-backed getters treat a missing or empty string as unset and return null, an empty list
 * or a default instead. Airport search results are cached per normalised query, beside a separate
 * JSON index of RalbeLiaCacheEntry records, capped at 20, that decides which cached query to drop.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import calendar.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.RalbeLiaCacheEntry;
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class AppPrefsImpl implements AppPrefs {
    public final Context context;
    public final Gson gson;

    public AppPrefsImpl(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    @Override
    public Airport getLastOutboundAirport() {
        String airportJson = AppUtils.getString(context,"AIRPORT_YUNO_LAST_SELECTED_OUTBOUND");
        // Unset or empty stored JSON yields null, so callers must handle the case where no
        // outbound airport was ever chosen.
        if(!TextUtils.isEmpty(airportJson)) {
            Airport airport = gson.fromJson(airportJson, Airport.class);
            return airport;
        }

        return null;
    }

    @Override
    public void setFirstTimeRunning(boolean isFirstTimeRunning) {
        AppUtils.putBoolean(context,"IS_FIRST_TIME_RUNNING_KEY",isFirstTimeRunning);
    }

    @Override
    public boolean isFirstTimeRunning() {
        // Defaults to true until setFirstTimeRunning writes a value, so a fresh install reads as a
        // first run.
        return AppUtils.getBoolean(context,"IS_FIRST_TIME_RUNNING_KEY",true);
    }

    @Override
    public ArrayList<SolarTerm> getSolarTerms(int calendarYear) {
        // Each calendar year has its own key, "SOLAR_TERMS_" plus the year, written by
        // setSolarTerms; an unset year gives an empty list, never null.
        String cacheStr = AppUtils.getString(context,"SOLAR_TERMS_"+calendarYear);
        if(!TextUtils.isEmpty(cacheStr)) {
            // SolarTermReadType carries the full generic list type, so Gson builds SolarTerm
            // objects instead of generic maps.
            return gson.fromJson(cacheStr,new SolarTermReadType(this).getType());
        }
        return new ArrayList<>();
    }

    @Override
    public Airport getLastInboundAirport() {
        // Mirrors the outbound getter under its own key and likewise returns null when nothing has
        // been stored.
        String airportJson = AppUtils.getString(context,"AIRPORT_YUNO_LAST_SELECTED_INBOUND");
        if(!TextUtils.isEmpty(airportJson)) {
            Airport airport = gson.fromJson(airportJson, Airport.class);
            return airport;
        }
        return null;
    }

    @Override
    public void setLastOutboundAirport(Airport airport) {
        String json = gson.toJson(airport);
        AppUtils.putString(context,"AIRPORT_YUNO_LAST_SELECTED_OUTBOUND",json);
    }

    @Override
    public void setLastInboundAirport(Airport airport) {
        String json = gson.toJson(airport);
        AppUtils.putString(context,"AIRPORT_YUNO_LAST_SELECTED_INBOUND",json);
    }

    @Override
    public String getPreferredLanguage() {
        String preferredLanguage =  AppUtils.getString(context,"preferredLanguageKey");
        // A stored language always wins; the locale is consulted only when none is saved.
        if(!TextUtils.isEmpty(preferredLanguage)) {
            return preferredLanguage;
        } else {
            Locale l = Locale.getDefault();
            String userLanguage = l.getLanguage();
            // Only Hong Kong and Taiwan countries get a suffix: for zh_HK the language "zh" has no
            // "_", so "_hk" is appended to give "zh_hk"; zh_TW gives "zh_tw"; any other locale,
            // such as en_US, returns just "en".
            if(l.getCountry().toLowerCase().contains("hk")||l.getCountry().toLowerCase().contains("tw")) {
                userLanguage = userLanguage.replace("-","_").replace("hk","tw");
                if(!userLanguage.contains("_")) {
                    userLanguage += "_" + l.getCountry().toLowerCase();
                }
            }
            return userLanguage;
        }
    }

    @Override
    public int getCalendarColumnCount(int month, int day, int columnNumber) {
        // Keys combine month, day and column, for example month 3, day 15, column 2 gives
        // "CALENDAR_COLUMN_COUNT_3_15_2", the same format setCalendarColumnCount writes.
        String keyString = "CALENDAR_COLUMN_COUNT_"+String.valueOf(month)+"_"+String.valueOf(day)+"_"+String.valueOf(columnNumber);
        // Reads the preferences file named after the package directly, not through AppUtils; an
        // unset key reads as 0.
        final SharedPreferences sharedPreference = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        int columnCount = sharedPreference.getInt(keyString,0);
        return columnCount;
    }

    @Override
    public String getMoreInfoJson() {
        // Returns the unparsed string under the same key that getMoreInfoList parses.
        return AppUtils.getString(context,"moreInfoDataKey");
    }

    @Override
    public void setSolarTerms(int calendarYear, ArrayList<SolarTerm> solarTerms) {
        // SolarTermWriteType supplies the list's full generic type for serialisation, matching
        // what getSolarTerms reads back.
        String solarTermsJson = gson.toJson(solarTerms,new SolarTermWriteType(this).getType());
        AppUtils.putString(context,"SOLAR_TERMS_"+calendarYear,solarTermsJson);
    }

    @Override
    public String getSecureValue() {
        // read from device-protected storage where the platform supports it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return AppUtils.getString(context.createDeviceProtectedStorageContext(), "aPJWpHdWF6bL2N8u");
        } else {
            return AppUtils.getString(context, "aPJWpHdWF6bL2N8u");
        }
    }

    @Override
    public ArrayList<MoreInfo> getMoreInfoList() {
        String moreInfoJson = AppUtils.getString(context,"moreInfoDataKey");
        ArrayList<MoreInfo> moreInfos;
        // Empty or unset data yields an empty list, never null, unlike the airport getters.
        if(!TextUtils.isEmpty(moreInfoJson)) {
            moreInfos = MoreInfo.deserialiseList(moreInfoJson);
        } else {
            moreInfos = new ArrayList<>();
        }
        return moreInfos;
    }

    @Override
    public void setMoreInfoList(ArrayList<MoreInfo> moreInfos) {
        // Written with MoreInfo's own helper instead of the injected Gson, so it must be read back
        // with MoreInfo.deserialiseList.
        String moreInfoJson = MoreInfo.serialiseList(moreInfos);
        AppUtils.putString(context,"moreInfoDataKey",moreInfoJson);
    }

    @Override
    public void cacheRalbeLia(ArrayList<Airport> airports, String query) {
        // Results are stored under the trimmed, lower-cased query, so "LON " and "lon" share one
        // cached list.
        String cacheStr = gson.toJson(airports,new TypeToken<ArrayList<Airport>>() {}.getType());
        AppUtils.putString(context, "AIRPORT_YUNO_SEARCH_CACHE_"+query.trim().toLowerCase(),cacheStr);
        // Next the index of cached queries is loaded; a missing or empty index starts a new list.
        String indexSerialised = AppUtils.getString(context,"AIRPORT_YUNO_SEARCH_CACHE_ENTRY");
        ArrayList<RalbeLiaCacheEntry> indexList;
        if(!TextUtils.isEmpty(indexSerialised)) {
            indexList = gson.fromJson(indexSerialised,new RalbeLiaCacheReadType(this).getType());
        } else {
            indexList = new ArrayList<>();
        }
        // Each call appends an entry with the raw query and the current time, even when that query
        // is already indexed, so repeated searches add more entries.
        indexList.add(new RalbeLiaCacheEntry(query,System.currentTimeMillis()));

        // At most one entry is dropped per call: an index holding 20 grows to 21 here and is cut
        // back to 20.
        if(indexList.size() > 20) {
            //Remove the last entry
            Collections.sort(indexList);
            // Which entry sorts last depends on RalbeLiaCacheEntry's ordering; its cached airports
            // are found by rebuilding the normalised key from its search text.
            String searchKeyToRemove = indexList.get(indexList.size()-1).getSearchText();
            String key = "AIRPORT_YUNO_SEARCH_CACHE_"+searchKeyToRemove.trim().toLowerCase();
            final SharedPreferences sharedPreference = context.getSharedPreferences(context.getPackageName(),
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.remove(key);
            editor.apply();
            indexList.remove(indexList.size()-1);
        }

        // The index is written back last, so the next call sees the capped list.
        String serialisedEntry = gson.toJson(indexList,new RalbeLiaCacheWriteType(this).getType());
        AppUtils.putString(context,"AIRPORT_YUNO_SEARCH_CACHE_ENTRY",serialisedEntry);
    }

    /**
     * The query goes into the key trimmed and lower-cased, matching how cacheRalbeLia
     * stores it. Returns null, not an empty list, when nothing is cached.
     */
    @Override
    public ArrayList<Airport> getCachedRalbeLia(String query) {
        String cacheStr = AppUtils.getString(context,"AIRPORT_YUNO_SEARCH_CACHE_"+query.trim().toLowerCase());
        if(!TextUtils.isEmpty(cacheStr)) {
            ArrayList<Airport> airportArrayList = gson.fromJson(cacheStr,new TypeToken<ArrayList<Airport>>() {}.getType());
            return airportArrayList;
        }
        return null;
    }

    @Override
    public void setCalendarColumnCount(int month, int day, int columnNumber, int columnCount) {
        // Same key format as getCalendarColumnCount, written through AppUtils.putInt.
        String keyString = "CALENDAR_COLUMN_COUNT_"+String.valueOf(month)+"_"+String.valueOf(day)+"_"+String.valueOf(columnNumber);
        AppUtils.putInt(context,keyString,columnCount);
    }

    @Override
    public void setMoreInfoDataVersion(long dataVersion) {
        // Kept under its own key, so the version and the list from setMoreInfoList are saved by
        // two separate calls.
        AppUtils.putLong(context,"moreInfoDataVersionKey",dataVersion);
    }

    @Override
    public long getMoreInfoDataVersion() {
        return AppUtils.getLong(context,"moreInfoDataVersionKey");
    }


}
