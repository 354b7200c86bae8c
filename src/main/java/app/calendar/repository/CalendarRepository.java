/*
 * Implements CalendarDataManager by routing each request to a local notes store, remote calendar,
 * long-weekend, solar-term and airport sources, app preferences, device calendar events or
 * on-device moon-phase calculation. Month grids are built in two steps: buildCalendarDays turns a
 * year and month into padded "yyyyMMdd" day keys, and buildCells (through getCalendarCells) maps
 * those keys to CalCell objects, adding weekday header cells and blanking days of other months.
 * Calendar years, long-weekend data, moon phases per month, device events, decrypted credentials
 * and the language code sit in lazily created instance fields that live as long as this object;
 * clearEvents and resetLocale force reloads. Requests that need authorization (More Info, solar
 * terms, the data archive download) first get an access token from getAccessToken.
 * downloadAndExtract replaces the on-disk calendar_data directory only after a new archive
 * extracts into a non-empty directory.
 */
package app.calendar.repository;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import b.l.b.b.f.k.o_2;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import calendar.util.AppUtils;
import com.google.gson.Gson;
import app.billing.purchase.CalendarHelper;
import calendar.data.source.CalendarDataSource;
import app.calendar.core.data.repository.local.db.notes.LocalCalendarDataSource;
import app.prefs.AppPrefs;
import app.calendar.repository.remote.AirportApi;
import app.remote.sync.AssetDownloader;
import app.remote.sync.SolarTermSource;
import app.calendar.core.settings.CalendarSettings;
import app.calendar.core.settings.loader.BytesJsonParser;
import app.calendar.core.settings.loader.CalYearLoader;
import calendar.util.CalendarUtil;
import calendar.util.DataUpdateCallback;
import calendar.util.ZipExtractor;
import app.core.calendar.util.events.CalendarEvent;
import app.shared.utils.crypto.CryptoUtil;
import app.shared.utils.date.DateFormatter;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velrobex.almanac.base.model.yunolunar.YunoLunar;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.CalYear;
import com.velrobex.calendardatamodel.model.FestYear;
import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;
import com.velrobex.irelandcalendar.R;
import com.velrobex.remoteconfig.RemoteConfigException;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent;
import com.velrobex.yunocalendar.model.CalendarCell;
import com.velrobex.yunocalendar.model.CalendarNotes;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;
import com.velrobex.yunocalendar.revamp.data.model.Exhibition;
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo;
import com.velrobex.yunocalendar.revamp.data.model.MoreInfoResult;
import com.velrobex.yunocalendar.revamp.data.model.Optional;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

import l.d.p_2;
import l.d.t_2;

import okhttp3.Request;

import org.shredzone.commons.suncalc.MoonPhase;
import org.shredzone.commons.suncalc.param.TimeResultParameter;
import timber.log.Timber;

public class CalendarRepository implements CalendarDataManager {

    public final Context context;
    public final LocalCalendarDataSource localDataSource;
    public final SolarTermSource solarTermParser;
    public final CalendarDataSource remoteDataSource;
    public final AirportApi airportDataSource;

    public final AssetDownloader downloader;

    public final AppPrefs preferences;
    /**
     * Decrypted service-account JSON read from R.raw.gms_process_local on the first
     * getAccessToken(true) call and reused afterwards; notSameProjectCredentials plays the same
     * role for R.raw.gms_process with getAccessToken(false).
     */
    public String sameProjectCredentials;
    public String notSameProjectCredentials;
    public String secretKey = "YOUR_DECRYPTION_KEY";
    /**
     * In-memory CalYear cache keyed by year, created on first use by getCalYear or cacheCalYear
     * and filled only by the callback in getCalYear.
     */
    public HashMap<Integer, CalYear> calYearCache;
    /**
     * Long-weekend cache keyed by the year alone or by "year_locale" (for example "2024_en"),
     * matching the key getLongWeekendLocalised builds.
     */
    public HashMap<String, LongWeekendLocalisedData> longWeekendCache;
    /**
     * Cached language code; null or empty means "not loaded yet", which is why resetLocale sets it
     * to "" to force the next getLanguage call to reread preferences.
     */
    public String locale;
    /**
     * Moon-phase cache: outer key "yyyyMM" for a month, inner key "yyyyMMdd" for a day that holds
     * a phase, value the phase instant and the phase; filled a whole month at a time by
     * findMoonPhase.
     */
    public Map<String, Map<String, Pair<Date, MoonPhase.Phase>>> moonPhaseCache;
    /**
     * Device calendar events loaded by getCalendarEvents; an empty list counts as not loaded, so
     * the query is retried on the next call.
     */
    public ArrayList<CalendarEvent> calendarEvents = new ArrayList<>();

    public CalendarRepository(Context context, LocalCalendarDataSource localDataSource, AppPrefs preferences, Gson gson, CalendarDataSource remoteDataSource, AssetDownloader downloader, SolarTermSource solarTermParser, AirportApi airportDataSource) {
        this.context = context;
        this.localDataSource = localDataSource;
        this.preferences = preferences;
        this.remoteDataSource = remoteDataSource;
        this.downloader = downloader;
        this.solarTermParser = solarTermParser;
        this.airportDataSource = airportDataSource;
    }

    /**
     * Reads the whole stream as UTF-8 text and passes it to CryptoUtil.decrypt with the password;
     * the stream is closed on both success and failure.
     */
    public static String decryptStream(String password, InputStream stream) throws Exception {
        StringBuilder inputString = new StringBuilder();
        String str = "";
        // Both branches do the same work; API 19 and later use the StandardCharsets constant,
        // older levels look the charset up by name.
        if (Build.VERSION.SDK_INT >= 19) {
            BufferedReader br = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            try {
                String line = br.readLine();
                // Lines are appended without separators, so the decrypted input is the content
                // joined into one line; a multi-line encoded payload must tolerate the lost line
                // breaks.
                while (line != null) {
                    inputString.append(line);
                    line = br.readLine();
                }
                br.close();
                str = inputString.toString();
            } catch (Throwable th) {
                try {
                    br.close();
                } catch (Throwable th2) {
                    // Ignore close failure; the original error is rethrown.
                }
                throw th;
            }
        } else {
            BufferedReader br2 = new BufferedReader(new InputStreamReader(stream, Charset.forName("UTF-8")));
            try {
                String line2 = br2.readLine();
                while (line2 != null) {
                    inputString.append(line2);
                    line2 = br2.readLine();
                }
                br2.close();
                str = inputString.toString();
            } catch (Throwable th3) {
                try {
                    br2.close();
                } catch (Throwable th4) {
                    // Ignore close failure; the original error is rethrown.
                }
                throw th3;
            }
        }
        // The decryption runs only after the stream has been fully read and closed.
        return CryptoUtil.decrypt(password, str);
    }

    /**
     * Wraps a string's UTF-8 bytes in an in-memory stream so GoogleCredential.fromStream can read
     * the decrypted JSON; returns null only when the charset lookup on old API levels throws
     * NoClassDefFoundError.
     */
    public static InputStream toInputStream(String loginString) {
        if (Build.VERSION.SDK_INT >= 19) {
            return new ByteArrayInputStream(loginString.getBytes(StandardCharsets.UTF_8));
        }
        try {
            return new ByteArrayInputStream(loginString.getBytes(Charset.forName("UTF-8")));
        } catch (NoClassDefFoundError e) {
            o_2.D(e);
            return null;
        }
    }

    /**
     * Produces the month name in upper case followed by one "week number" label per grid row,
     * using the same day layout as getCalendarCells so the label count lines up with the rows.
     */
    @Override
    public p_2<ArrayList<String>> getWeekLabels(int year, int month) {
        ArrayList<String> weekLabels = new ArrayList<>();

        int firstDayOfWeek = CalendarSettings.getFirstDayOfWeek(context);
        boolean monthOnlyRows = CalendarSettings.isMonthOnlyRows(context);

        // buildCalendarDays takes a 0-based month, hence month - 1; when month-only rows are on,
        // this call also stores the column count for the month in preferences.
        ArrayList<String> result = buildCalendarDays(year, month - 1, firstDayOfWeek, monthOnlyRows);
        int dayCount = result.size();
        // The number of week labels comes from the number of day keys, through
        // CalendarUtil.weekRowsForDay.
        int weekRows = CalendarUtil.weekRowsForDay(dayCount);

        // Add month label
        {
            Calendar c = Calendar.getInstance();
            c.set(year, month - 1, 1);
            // The month label is formatted with the user's preferred locale, not the device
            // default, so it matches the app language.
            weekLabels.add(DateFormatter.formatWithLocale(c.getTime(), "MMMM", CalendarHelper.getPreferredLocale(context)).toUpperCase());
        }

        // Add week labels
        int weekStartDay = CalendarSettings.getFirstDayOfWeek(context) - 1;
        // weekStartDay is the last day of the user's week: one less than the first day, with
        // Sunday (1) wrapping round to Saturday (7).
        if (weekStartDay < Calendar.SUNDAY) {
            weekStartDay = Calendar.SATURDAY;
        }

        Calendar calendar = Calendar.getInstance();
        {
            calendar.set(year, month - 1, 1);
            // Moves forward from the 1st until the first day that ends a week; at most six steps,
            // since every weekday occurs within seven days.
            while (true) {
                if (calendar.get(Calendar.DAY_OF_WEEK) != weekStartDay) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    continue;
                }
                break;
            }
        }

        // The week number of that first week-ending day is the label for the first row; later rows
        // simply count up from it.
        int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);
        for (int w = 0; w < weekRows; ++w) {
            // A week number of 53 or more is folded back by 52 while the reference day lies in
            // January; the reference day does not move inside the loop, so the check uses that one
            // day's month for every row.
            if (weekNumber >= 53 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                weekNumber -= 52;
            }
            String label = context.getString(R.string.week_number_label, weekNumber);
            weekLabels.add(label);
            weekNumber++;
        }

        // Wrapped with p_2.g at the end; all the work above has already run on the calling thread.
        return p_2.g(weekLabels);
    }

    /**
     * Stores long-weekend data under the key built by getLongWeekendLocalised; an existing entry
     * under the same key is replaced.
     */
    public void cacheLongWeekend(String key, LongWeekendLocalisedData longWeekendData) throws Exception {
        if (longWeekendCache == null) {
            longWeekendCache = new HashMap<>();
        }

        LongWeekendLocalisedData longWeekend = longWeekendCache.put(key, longWeekendData);
    }

    @Override
    public String getLanguage() {
        // The isEmpty check alone covers null as well; either state triggers a reload from
        // preferences.
        if (locale == null || TextUtils.isEmpty(locale)) {
            locale = preferences.getPreferredLanguage();
        }

        return locale;
    }

    /**
     * Combines the padded day keys for the month with the year's CalCell map from CalYearLoader,
     * then builds the grid in buildCells.
     */
    @Override
    public p_2<ArrayList<CalCell>> getCalendarCells(int year, int month) {
        int firstDayOfWeek = CalendarSettings.getFirstDayOfWeek(context);
        boolean monthOnlyRows = CalendarSettings.isMonthOnlyRows(context);

        // The day keys are computed eagerly, before the year map loads, and are captured by the
        // callback passed to d.
        ArrayList<String> result = buildCalendarDays(year, month - 1, firstDayOfWeek, monthOnlyRows);
        return CalYearLoader.loadCalCellMap(context, year)
                .d(map -> buildCells(result, monthOnlyRows, month, firstDayOfWeek, map));
    }

    /**
     * Turns day keys into display cells: looks each key up in the year's map, prepends seven
     * weekday label cells and replaces cells whose month differs from month with blank
     * CalCell(true) cells; weekday label cells are never blanked.
     */
    public t_2 buildCells(ArrayList<String> allCalYearEntries, boolean monthOnlyRows, int month, int firstDayOfWeek, HashMap<String, CalCell> map) throws Exception {
        ArrayList<CalCell> calCells = new ArrayList<>();
        ArrayList<CalCell> result = new ArrayList<>();

        // Keys missing from the map (for example a padding day in the neighbouring year that the
        // map does not hold) are skipped, so calCells can be shorter than allCalYearEntries.
        for (int i = 0; i < allCalYearEntries.size(); ++i) {
            if (map.get(allCalYearEntries.get(i)) != null) {
                calCells.add(map.get(allCalYearEntries.get(i)));
            } else {
                continue;
            }
        }

        // Month-only layout: cells are reordered column by column so that each group of weekRows +
        // 1 entries holds one weekday, its label first.
        if (monthOnlyRows) {
            // Weekday label cells come first.
            int dayOfWeekLabels = CalendarSettings.getFirstDayOfWeek(context);
            // Seven label cells, one per weekday, starting at the configured first day and
            // wrapping from Saturday to Sunday.
            for (int i = 0; i < 7; ++i) {
                result.add(new CalCell(dayOfWeekLabels));
                // Example: a first day of Monday (2) gives labels 2, 3, 4, 5, 6, 7, then 1.
                dayOfWeekLabels = dayOfWeekLabels == Calendar.SATURDAY ? Calendar.SUNDAY : dayOfWeekLabels + 1;
            }

            result.addAll(calCells);

            if (!result.isEmpty()) {
                // weekRows comes from the full list of day keys, not from calCells, so the
                // transpose assumes every key was found in the map.
                int weekRows = CalendarUtil.weekRowsForDay(allCalYearEntries.size());
                // The clone supplies a list of the right size, so each remove and add pair below
                // acts as a set at posId - 1 without shifting other entries.
                ArrayList<CalCell> finalResult = (ArrayList<CalCell>) result.clone(); // clone the arraylist
                for (int i = 0; i < result.size(); ++i) {
                    // i / 7 is the row and i % 7 the weekday, so the target index is weekday *
                    // (weekRows + 1) + row; for weekRows 5 and i = 9 that is 1 + 2 * 6 + 1 = 14,
                    // index 13, the second entry of the third weekday column.
                    int posId = i / 7 + i % 7 * (weekRows + 1) + 1;
                    finalResult.remove(posId - 1); // Transpose so each column holds one weekday
                    if ((result.get(i).getType() == CalCell.VIEW_TYPE_WEEKDAY_LABEL)
                            || (result.get(i).getMonth() == month)) {
                        finalResult.add(posId - 1, result.get(i));
                    } else {
                        // Days outside month still take a slot so that the column positions stay
                        // aligned.
                        finalResult.add(posId - 1, new CalCell(true));
                    }
                }

                return p_2.g(finalResult);
            }
            return p_2.g(result);
        } else {
            // Weekday label cells come first.
            int dayOfWeekLabels = firstDayOfWeek;
            for (int i = 0; i < 7; ++i) {
                result.add(new CalCell(dayOfWeekLabels));
                dayOfWeekLabels = dayOfWeekLabels == Calendar.SATURDAY ? Calendar.SUNDAY : dayOfWeekLabels + 1;
            }

            result.addAll(calCells);

            // Standard layout keeps the row-by-row order; only days of other months are swapped
            // for blank cells.
            if (!result.isEmpty()) {
                for (int i = 0; i < result.size(); ++i) {
                    if (result.get(i).getType() == CalendarCell.VIEW_TYPE_WEEKDAY_LABEL) {
                        // Just leave them the same.
                    } else if (result.get(i).getMonth() != month) {
                        // Blank out days outside the month
                        result.set(i, new CalCell(true));
                    } else {
                        // Other cells.
                    }
                }
            }

            return p_2.g(result);
        }
    }

    @Override
    public p_2<ArrayList<Exhibition>> getExhibitions() throws Exception {
        // Always fails with an exception; this repository holds no exhibition data.
        throw new Exception(new Throwable("Exhibition Data not available."));
    }

    @Override
    public String getDefaultDataVersion() {
        return CalendarUtil.getDownloadedDataVersion(context);
    }

    @Override
    public void saveDataVersion(String downloadedDataVersion) {
        // Same preference key that isDataDownloaded clears and downloadAndExtract writes.
        CalendarHelper.savePreferenceString(context, "DOWNLOADED_CALENDAR_DATA_VERSION_KEY", downloadedDataVersion);
    }

    @Override
    public p_2<CalMonth> getCalMonth(int year, int month) {
        // Loads the year and scans its months for one matching both month (1-based) and year; the
        // callback hands null to p_2.g when none matches.
        return CalYearLoader.load(context, year).d(calYear -> {
            for (int i = 0; i < calYear.getCalMonths().size(); ++i) {
                if (month == calYear.getCalMonths().get(i).getMonth() && year == calYear.getCalMonths().get(i).getYear()) {
                    return p_2.g(calYear.getCalMonths().get(i));
                }
            }
            return p_2.g(null);
        });
    }

    @Override
    public p_2<String> searchNotes(String query) {
        // Loads every note and hands them with the query to searchNotesInternal, which returns the
        // result of CalendarHelper.exportNotesCsv.
        return localDataSource.getAllNotes().d(arrayList -> searchNotesInternal(query, arrayList));
    }

    @Override
    public p_2<ArrayList<CalendarEvent>> getNextEvents(int numOfEvents) {
        // getUpcomingEvents is called inside the lambda passed to p_2.b rather than directly, so
        // the calendar query is not made by this method itself.
        return p_2.b(() -> p_2.g(getUpcomingEvents(numOfEvents)));
    }

    /**
     * Returns the More Info list with a flag telling whether it changed. Offline, only the stored
     * list is used. Online, the version read through o_2.t is compared with the stored version and
     * the list is fetched only when the remote version is higher; every fetch or token failure
     * falls back to the stored list, or throws when none is stored.
     */
    @Override
    public p_2<MoreInfoResult> getMoreInfo() throws Exception {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        // No active connected network: an empty or missing stored list is an error, otherwise it
        // is returned with changed = false.
        if (!isConnected) {
            ArrayList<MoreInfo> listMoreInfo = preferences.getMoreInfoList();
            if (listMoreInfo == null || listMoreInfo.isEmpty()) {
                throw new Exception(new Throwable("More Info Data not available."));
            } else {
                return p_2.g(new MoreInfoResult(listMoreInfo, false));
            }
        } else {
            long versionInRemoteConfig = 0;
            try {
                // A RemoteConfigException here skips the version check entirely and falls back to
                // the stored list.
                versionInRemoteConfig = o_2.t("more_info");
            } catch (RemoteConfigException ncuException) {
                ncuException.printStackTrace();
                ArrayList<MoreInfo> listMoreInfo = preferences.getMoreInfoList();
                // Unlike the offline branch, an empty but non-null stored list is still returned
                // here.
                if (listMoreInfo == null) {
                    throw new Exception(new Throwable(context.getString(R.string.ncutils_error)));
                } else {
                    return p_2.g(new MoreInfoResult(listMoreInfo, false));
                }
            }

            long moreInfoVersionInLocal = preferences.getMoreInfoDataVersion();
            // Example: remote 4 and local 3 triggers a fetch; remote 3 and local 3 uses the stored
            // list.
            if (versionInRemoteConfig > moreInfoVersionInLocal) {
                String token = "";
                try {
                    token = getAccessToken(true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ArrayList<MoreInfo> listMoreInfo = preferences.getMoreInfoList();
                    if (listMoreInfo == null) {
                        throw new Exception(new Throwable(context.getString(R.string.ncutils_error)));
                    } else {
                        return p_2.g(new MoreInfoResult(listMoreInfo, false));
                    }
                }
                // The Realtime Database REST form: base URL, path and ".json", with the token
                // passed as the access_token query parameter.
                String moreInfoURL = context.getString(R.string.firebase_more_info_api_url) + "/" + context.getString(R.string.firebase_more_info_api_url_path) + ".json?access_token=" + token;
                // The access token is left out of the log.
                Timber.d("More Info URL: " + moreInfoURL.substring(0, moreInfoURL.indexOf("?access_token=")));
                okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient();
                Request.Builder builder = new Request.Builder();
                builder
                        .url(moreInfoURL);
                Request request = builder.build();
                try {
                    // Runs the request synchronously through the performance-monitoring wrapper
                    // and reads the whole body as a string.
                    String jsonResult = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).body().string();

                    // A body of the literal text null, or an empty body, means no data at that
                    // path, so the stored list is used instead.
                    if (jsonResult.equalsIgnoreCase("null") ||
                            TextUtils.isEmpty(jsonResult)) {
                        ArrayList<MoreInfo> listMoreInfo = preferences.getMoreInfoList();
                        if (listMoreInfo == null) {
                            throw new Exception(new Throwable("More Info Data not available."));
                        } else {
                            return p_2.g(new MoreInfoResult(listMoreInfo, false));
                        }
                    }

                    ArrayList<MoreInfo> listMoreInfo = MoreInfo.deserialiseList(jsonResult);
                    if (listMoreInfo == null) {
                        throw new Exception(new Throwable("More Info Data not available."));
                    }
                    // The new list is re-serialised with Gson so it can be compared as JSON text
                    // with what was stored before.
                    String jsonRawOriginal = new Gson().toJson(listMoreInfo);

                    // oldJsonRaw is captured before the new list and version are written below, so
                    // the comparison is against the earlier stored value.
                    String oldJsonRaw = preferences.getMoreInfoJson();

                    preferences.setMoreInfoList(listMoreInfo);
                    preferences.setMoreInfoDataVersion(versionInRemoteConfig);

                    // changed is true only when the JSON texts differ, ignoring case; an identical
                    // download reports false even though the version was bumped.
                    return p_2.g(new MoreInfoResult(listMoreInfo,
                            !jsonRawOriginal.equalsIgnoreCase(oldJsonRaw)));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ArrayList<MoreInfo> listMoreInfo = preferences.getMoreInfoList();
                    if (listMoreInfo == null) {
                        throw new Exception(new Throwable(context.getString(R.string.ncutils_error)));
                    } else {
                        return p_2.g(new MoreInfoResult(listMoreInfo, false));
                    }
                }
            } else {
                ArrayList<MoreInfo> listMoreInfo = preferences.getMoreInfoList();
                if (listMoreInfo == null || listMoreInfo.isEmpty()) {
                    // Resetting the stored version to 0 means the next online call sees any
                    // positive remote version as newer and fetches again.
                    preferences.setMoreInfoDataVersion(0);
                    throw new Exception(new Throwable("More Info Data not available."));
                } else {
                    return p_2.g(new MoreInfoResult(listMoreInfo, false));
                }
            }
        }
    }

    @Override
    public p_2<String> getMoonPhaseText(Calendar calendar) {
        // Short moon icon only (no size, no time); empty text on days without a principal phase.
        return p_2.f(() -> formatMoonPhase(calendar, false));
    }

    public Optional getMoonPhase(Calendar calendar) throws Exception {
        // Wraps the lunar date from AppUtils in an Optional so a missing value can still be
        // emitted.
        return new Optional<>(AppUtils.getLunarDate(context, calendar));
    }

    @Override
    public p_2<LongWeekendYear> getLongWeekend(int year, String locale) {
        // Picks the long-weekend data whose locale name matches the app language, ignoring case,
        // and falls back to the first entry; the data must hold at least one entry for that
        // fallback.
        return getLongWeekendLocalised(year, locale)
                .d(longWeekendLocalisedData -> {
                    String localeName = getLanguage();
                    for (int i = 0; i < longWeekendLocalisedData.getLongWeekendData().size(); ++i) {
                        if (localeName.equalsIgnoreCase(longWeekendLocalisedData.getLongWeekendData().get(i).getLocaleName())) {
                            return p_2.g(longWeekendLocalisedData.getLongWeekendData().get(i).getData());
                        }
                    }

                    // Return the only or the first if there is no match.
                    return p_2.g(longWeekendLocalisedData.getLongWeekendData().get(0).getData());
                });
    }

    public String getFirstEmoji(CalendarNotes2 n) throws Exception {
        // The UTF-8 encode and decode round trip returns the same text for any well-formed string.
        byte[] ptext = n.getNotes().getBytes("UTF-8");
        String str = new String(ptext, "UTF-8");
        if (CalendarUtil.pattern == null) {
            // The class spans the surrogate pairs from U+10000 to U+10FFFF, so it matches any
            // supplementary-plane character, emoji included; the compiled pattern is kept in a
            // static field of CalendarUtil and reused.
            CalendarUtil.pattern = Pattern.compile("[\uD800\uDC00-\uDBFF\uDFFF]");
        }
        Matcher firstMatcher = CalendarUtil.pattern.matcher(str);
        String firstEmoji = "";
        // Only the first match is needed, hence the break on the first find.
        while (firstMatcher.find()) {
            firstEmoji = firstMatcher.group();
            break;
        }

        if (!TextUtils.isEmpty(firstEmoji)) {
            return firstEmoji;
        } else {
            // With no such character, the note is shown with the string resource iconify_notes.
            return context.getString(R.string.iconify_notes);
        }
    }

    @Override
    public l.d.b_2 insertNotes(List<CalendarNotesRoom> notes) {
        return localDataSource.insertNotes(notes);
    }

    @Override
    public p_2<FestYear> getFestYear(int year) {
        return remoteDataSource.getFestYear(year);
    }

    @Override
    public p_2<Optional<YunoLunar>> observeMoonPhase(Calendar calendar) {
        return p_2.f(() -> getMoonPhase(calendar));
    }

    @Override
    public p_2<CalendarNotes2> getNotes(Calendar calendar) {
        // After migration to Room the note is read from localDataSource inside a deferred lambda;
        // before that it comes from the legacy CalendarHelper store at call time.
        if (CalendarHelper.hasMigratedToRoom(context)) {
            return p_2.b(() -> {
                CalendarNotesRoom n = getNote(calendar);
                if (n == null) {
                    // A day with no note still yields a CalendarNotes2 with the "yyyyMMdd" key and
                    // empty text, so callers never get null from this path.
                    return p_2.g(new CalendarNotes2(DateFormatter.format(calendar.getTime(), "yyyyMMdd"), ""));
                }

                return p_2.g(new CalendarNotes2(n));
            });
        } else {
            CalendarNotes n = CalendarHelper.getCalendarNotesForDate(calendar);
            if (n == null) {
                return p_2.g(new CalendarNotes2(DateFormatter.format(calendar.getTime(), "yyyyMMdd"), ""));
            } else {
                return p_2.g(new CalendarNotes2(n));
            }
        }
    }

    @Override
    public UpdateSettingsScreenCalendarDataLabelEvent getDataLabelEvent() {
        // Bundles the downloaded version, the current calendar data version and the last check
        // time for the settings screen label.
        long lastCheckTime = CalendarUtil.getLastCheckTime(context);
        return new UpdateSettingsScreenCalendarDataLabelEvent(
                CalendarUtil.getDownloadedDataVersion(context),
                CalendarUtil.getCalendarDataVersion(context),
                lastCheckTime
        );
    }

    @Override
    public l.d.b_2 updateCalendarDataIfNeeded() {
        String calendarDataVersion = CalendarUtil.getCalendarDataVersion(context);

        // Versions equal ignoring case means nothing to do and an already completed result is
        // returned; any difference triggers a full download of calendarDataVersion.
        if (calendarDataVersion.equalsIgnoreCase(CalendarUtil.getDownloadedDataVersion(context))) {
            return l.d.b_2.of(Completable.complete());
        } else {
            return downloadCalendarData(calendarDataVersion);
        }
    }

    @Override
    public String buildFlightUrl(String selectedDepartCode, String selectedDestCode, Calendar departDate, Calendar returnDate) {
        // Builds the flight search link as base/depart/dest/yyMMdd/yyMMdd/#/; for example AAA,
        // BBB, 15 Mar 2024 and 22 Mar 2024 give ".../flights/AAA/BBB/240315/240322/#/".
        StringBuilder sb = new StringBuilder("https://www.skyscanner.com/transport/flights/");
        sb.append(selectedDepartCode);
        sb.append("/");
        sb.append(selectedDestCode);
        sb.append("/");
        // SimpleDateFormat uses the default time zone and locale; a new instance per call keeps
        // this free of shared formatter state.
        sb.append(new SimpleDateFormat("yyMMdd").format(departDate.getTime()));
        sb.append("/");
        sb.append(new SimpleDateFormat("yyMMdd").format(returnDate.getTime()));
        sb.append("/");
        sb.append("#/");

        return sb.toString();
    }

    @Override
    public String getCurrentVersion() {
        return CalendarUtil.getCalendarDataVersion(context);
    }

    @Override
    public p_2<String> getNotesText(Calendar calendar) {
        return getNotes(calendar)
                .d(calendarNotesEntity -> {
                    // Null check before the text check; an empty note yields "" instead of an
                    // icon.
                    if (calendarNotesEntity == null) {
                        return p_2.g("");
                    }

                    if (!TextUtils.isEmpty(calendarNotesEntity.getNotes())) {
                        return p_2.f(() -> getFirstEmoji(calendarNotesEntity));
                    } else {
                        return p_2.g("");
                    }
                });
    }

    @Override
    public p_2<ArrayList<CalendarNotesRoom>> getAllNotes() {
        return localDataSource.getAllNotes();
    }

    @Override
    public p_2<CalYear> getCalYear(int year) {
        // Only years fetched through this method land in the cache; the first request for a year
        // goes to remoteDataSource and the callback stores the result.
        if (calYearCache == null) {
            calYearCache = new HashMap<>();
        }

        CalYear cy = calYearCache.get(year);
        if (cy == null) {
            return remoteDataSource.getCalYear(year).c(calYear -> cacheCalYear(year, calYear));
        } else {
            return p_2.g(cy);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public p_2<LongWeekendLocalisedData> getLongWeekendLocalised(int year, String locale) {
        // Key is "2024" for an empty locale and "2024_en" otherwise, so each locale is cached on
        // its own.
        String key = String.valueOf(year);
        if (!TextUtils.isEmpty(locale)) {
            key += "_" + locale;
        }

        if (longWeekendCache == null) {
            longWeekendCache = new HashMap<>();
        }

        LongWeekendLocalisedData ly = longWeekendCache.get(key);
        if (ly == null) {
            String finalKey = key;
            // finalKey is an effectively final copy, since key is reassigned above and a lambda
            // cannot capture it.
            return remoteDataSource.getLongWeekendData(year, locale)
                    .c(longWeekendData -> cacheLongWeekend(finalKey, longWeekendData));
        } else {
            return p_2.g(ly);
        }
    }

    @Override
    public p_2<ArrayList<CalendarNotesRoom>> getNotesForYear(int year) {
        return localDataSource.getNotesForYear(year);
    }

    @Override
    public p_2<Optional<Airport>> getDepartureAirport() {
        return p_2.f(() -> {
            Airport airport = preferences.getLastOutboundAirport();
            return new Optional<>(airport);
        });
    }

    @Override
    public boolean isDataDownloaded() {
        // Downloaded data counts as present when files/calendar_data is a directory with at least
        // one entry.
        String filesDir = context.getFilesDir().getAbsolutePath();
        File dataDir = new File(filesDir + File.separator + "calendar_data");
        if (dataDir.isDirectory() && dataDir.listFiles() != null && dataDir.listFiles().length > 0) {
            return true;
        }

        // Otherwise the stored downloaded version is cleared, so version comparisons no longer
        // treat the missing data as current.
        CalendarHelper.savePreferenceString(context, "DOWNLOADED_CALENDAR_DATA_VERSION_KEY", "");
        return false;
    }

    @Override
    public void setMoreInfoEnabled(boolean e) {
        // Writes the same first-time-running flag that isFirstLaunch reads.
        preferences.setFirstTimeRunning(e);
    }

    @Override
    public l.d.b_2 deleteNotesForDate(Calendar calendar) {
        return localDataSource.deleteNotesForDate(calendar);
    }

    @Override
    public boolean isFirstLaunch() {
        return preferences.isFirstTimeRunning();
    }

    public final String formatMoonPhase(Calendar calendar, boolean withIconSize) {
        Pair<Date, MoonPhase.Phase> p = findMoonPhase(calendar);
        // findMoonPhase returns null for days without one of the four principal phases, which
        // produces an empty string.
        if (p != null) {
            return getMoonIcon(p.second, withIconSize);
        } else {
            return "";
        }
    }

    @Override
    public p_2<ArrayList<Airport>> getAirports(String query) {
        // Airports for a query come from the preferences cache first; an empty Optional marks a
        // cache miss and triggers a remote search whose result goes to RalbeLiaResultConsumer.
        p_2<ArrayList<Airport>> cachedOrRemoteAirports = p_2
                .f(() -> {
                    ArrayList<Airport> airports = preferences.getCachedRalbeLia(query);
                    if (airports != null) {
                        return new Optional<>(airports);
                    }

                    return new Optional<ArrayList<Airport>>(null);

                })
                .d(
                        optional -> {
                            if (optional.isEmpty()) {
                                return airportDataSource.searchAirports(query)
                                        .c(
                                                new RalbeLiaResultConsumer(this, query)
                                        );
                            }

                            return p_2.g(optional.get());
                        }
                );
        // On any error in the chain above, the remote search is tried again with
        // RalbeLiaFallbackConsumer in place of the result consumer.
        Function<Throwable, p_2<ArrayList<Airport>>> resumeFunction =
                throwable -> airportDataSource.searchAirports(query)
                        .c(
                                new RalbeLiaFallbackConsumer(this, query)
                        );
        ObjectHelper.requireNonNull(resumeFunction, "resumeFunctionInCaseOfError is null");
        return p_2.of(cachedOrRemoteAirports.onErrorResumeNext(resumeFunction));
    }

    public final String formatMoonPhaseWithTime(Calendar calendar, boolean withIconSize) {
        Pair<Date, MoonPhase.Phase> p =
                findMoonPhase(calendar);
        // Example output: the icon text, three spaces and the phase time, such as "{wi_moon_full
        // 20dp #FBC02D}   9:41 PM".
        return p == null ? "" : getMoonIcon(p.second, withIconSize) + "   " + DateFormatter.format(p.first, "h:mm a");
    }

    @Override
    public p_2<Optional<Airport>> getArrivalAirport() {
        return p_2.f(() -> {
            Airport airport = preferences.getLastInboundAirport();
            return new Optional<>(airport);
        });
    }

    public final ArrayList<CalendarEvent> getEventsOnDate(Calendar calendar) {
        ArrayList<CalendarEvent> calendarEvents = new ArrayList<>();
        ArrayList<CalendarEvent> allEvents = getCalendarEvents(context);

        for (int i = 0; i < allEvents.size(); ++i) {
            // An allDay value of 1 marks all-day events, which use UTC day boundaries; other
            // events use the default time zone.
            if (allEvents.get(i).allDay == 1) {
                // All-day events are stored in UTC; start at 00:00
                Calendar calendarEventStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // The start is cut to 00:00 of its UTC day.
                calendarEventStart.setTimeInMillis(allEvents.get(i).startMillis);
                calendarEventStart.set(Calendar.HOUR_OF_DAY, 0);
                calendarEventStart.set(Calendar.MINUTE, 0);
                calendarEventStart.set(Calendar.SECOND, 0);
                calendarEventStart.set(Calendar.MILLISECOND, 0);

                // Set last minute
                Calendar calendarEventEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendarEventEnd.setTimeInMillis(allEvents.get(i).endMillis);
                // One second is taken off the end first, so an end exactly at midnight falls on
                // the previous day; example: a one-day event for 10 Mar ending at 11 Mar 00:00 UTC
                // ends on 10 Mar 23:59:59.
                calendarEventEnd.add(Calendar.SECOND, -1);
                calendarEventEnd.set(Calendar.HOUR_OF_DAY, 23);
                calendarEventEnd.set(Calendar.MINUTE, 59);
                calendarEventEnd.set(Calendar.SECOND, 59);
                calendarEventEnd.set(Calendar.MILLISECOND, 0);

                // A day matches when its year and day of year lie between those of the start and
                // the end. The fields of calendar are compared with UTC fields here.
                if (calendar.get(Calendar.YEAR) >= calendarEventStart.get(Calendar.YEAR) && calendar.get(Calendar.YEAR) <= calendarEventEnd.get(Calendar.YEAR)) {
                    // dayKey keeps days ordered across years, e.g. 31 Dec 2023 is 2023365 and 1
                    // Jan 2024 is 2024001, so a day matches when its key lies between the start
                    // and end keys inclusive.
                    if (dayKey(calendar) >= dayKey(calendarEventStart) && dayKey(calendar) <= dayKey(calendarEventEnd)) {
                        calendarEvents.add(allEvents.get(i));
                    } else if (allEvents.get(i).title != null) {
                        if (allEvents.get(i).title.isEmpty()) {
                        }
                    }
                }
            } else {
                // Start of the event day at 00:00
                Calendar calendarEventStart = Calendar.getInstance();
                // Timed events: the start is cut to local midnight, so any day from the start's
                // day onward can match.
                calendarEventStart.setTimeInMillis(allEvents.get(i).startMillis);
                calendarEventStart.set(Calendar.HOUR_OF_DAY, 0);
                calendarEventStart.set(Calendar.MINUTE, 0);
                calendarEventStart.set(Calendar.SECOND, 0);
                calendarEventStart.set(Calendar.MILLISECOND, 0);

                // One second before the event end
                Calendar calendarEventEnd = Calendar.getInstance();
                calendarEventEnd.setTimeInMillis(allEvents.get(i).endMillis);
                // Only one second is taken off; an event ending at 00:00 therefore does not match
                // the following day.
                calendarEventEnd.add(Calendar.SECOND, -1);

                // The year check is a quick filter; the dayKey range below makes the final
                // decision.
                if (calendar.get(Calendar.YEAR) >= calendarEventStart.get(Calendar.YEAR) && calendar.get(Calendar.YEAR) <= calendarEventEnd.get(Calendar.YEAR)) {
                    if (dayKey(calendar) >= dayKey(calendarEventStart) && dayKey(calendar) <= dayKey(calendarEventEnd)) {
                        calendarEvents.add(allEvents.get(i));
                    } else if (allEvents.get(i).title != null) {
                        if (allEvents.get(i).title.isEmpty()) {
                        }
                    }
                }
            }
        }

        return calendarEvents;
    }

    /**
     * Year times 1000 plus day of year (at most 366), giving one increasing integer per day, e.g.
     * 2024060 for 29 Feb 2024.
     */
    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public l.d.b_2 saveAirport(Airport airport) {
        // Stores the given airport as the last outbound airport when the returned completion runs.
        return l.d.b_2.b(() -> {
            preferences.setLastOutboundAirport(airport);
        });
    }

    /**
     * Collects events whose end lies after now, in the order getCalendarEvents returns them,
     * stopping once numOfEvents are taken.
     */
    public final ArrayList<CalendarEvent> getUpcomingEvents(int numOfEvents) {
        ArrayList<CalendarEvent> calendarEvents = new ArrayList<>();
        ArrayList<CalendarEvent> allEvents = getCalendarEvents(context);

        // A single "now" is taken before the loop so every event is compared with the same
        // instant.
        Calendar currentDateCal = Calendar.getInstance();
        for (int i = 0; i < allEvents.size(); ++i) {
            if (allEvents.get(i).allDay == 1) {
                // All-day events are stored in UTC; start at 00:00
                Calendar calendarEventStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendarEventStart.setTimeInMillis(allEvents.get(i).startMillis);
                calendarEventStart.set(Calendar.HOUR_OF_DAY, 0);
                calendarEventStart.set(Calendar.MINUTE, 0);
                calendarEventStart.set(Calendar.SECOND, 0);
                calendarEventStart.set(Calendar.MILLISECOND, 0);

                // Set last minute
                Calendar calendarEventEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendarEventEnd.setTimeInMillis(allEvents.get(i).endMillis);
                calendarEventEnd.add(Calendar.SECOND, -1);
                calendarEventEnd.set(Calendar.HOUR_OF_DAY, 23);
                calendarEventEnd.set(Calendar.MINUTE, 59);
                calendarEventEnd.set(Calendar.SECOND, 59);
                calendarEventEnd.set(Calendar.MILLISECOND, 0);

                // Only the end is compared, so an event already under way still counts as
                // upcoming.
                if (currentDateCal.before(calendarEventEnd)) {
                    calendarEvents.add(allEvents.get(i));
                    // The size check follows the add, so a numOfEvents of zero or less still
                    // returns the first qualifying event.
                    if (calendarEvents.size() >= numOfEvents) {
                        break;
                    }
                }
            } else {
                // Start of the event day at 00:00
                Calendar calendarEventStart = Calendar.getInstance();
                calendarEventStart.setTimeInMillis(allEvents.get(i).startMillis);
                calendarEventStart.set(Calendar.HOUR_OF_DAY, 0);
                calendarEventStart.set(Calendar.MINUTE, 0);
                calendarEventStart.set(Calendar.SECOND, 0);
                calendarEventStart.set(Calendar.MILLISECOND, 0);

                // One second before the event end
                Calendar calendarEventEnd = Calendar.getInstance();
                calendarEventEnd.setTimeInMillis(allEvents.get(i).endMillis);
                calendarEventEnd.add(Calendar.SECOND, -1);

                if (currentDateCal.before(calendarEventEnd)) {
                    calendarEvents.add(allEvents.get(i));
                    if (calendarEvents.size() >= numOfEvents) {
                        break;
                    }
                }
            }
        }

        return calendarEvents;
    }

    @Override
    public l.d.b_2 deleteAirport(Airport airport) {
        return l.d.b_2.b(() -> {
            // Stores the given airport as the last inbound airport when the returned completion
            // runs.
            preferences.setLastInboundAirport(airport);
        });
    }

    /**
     * Depth-first delete: children go first because a directory is deleted only once it is empty;
     * delete results are not checked.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            // listFiles is called only on directories here; it can still return null on an I/O
            // error.
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    @Override
    public Locale getLocale() {
        String languageCode = preferences.getPreferredLanguage();
        // Chinese codes carry a region: "zh_TW" gives zh-TW and "zh-hk" gives zh-HK, with the
        // region upper-cased.
        if (languageCode.contains("zh")) {
            if (languageCode.contains("_")) {
                String language = languageCode.split("_")[0];
                String country = languageCode.split("_")[1];
                return new Locale(language, country.toUpperCase());
            } else if (languageCode.contains("-")) {
                String language = languageCode.split("-")[0];
                String country = languageCode.split("-")[1];
                return new Locale(language, country.toUpperCase());
            } else {
                // A bare Chinese code with no region defaults to zh-CN.
                return new Locale("zh", "CN");
            }
        } else {
            // Other codes are passed whole as the language, so a code like "en_US" is not split
            // into language and region.
            return new Locale(languageCode);
        }
    }

    @Override
    public p_2<ArrayList<Airport>> getNearbyAirports(Location location) {
        return airportDataSource.searchNearbyAirports(location);
    }

    /**
     * Returns "yyyyMMdd" keys for the month padded with days of the neighbouring months to whole
     * weeks starting on firstDayOfWeek; month is 0-based here. With onlyMonth set, a sixth week
     * row is folded into the first row and the resulting column count is saved to preferences.
     */
    public final ArrayList<String> buildCalendarDays(int year, int month, int firstDayOfWeek, boolean onlyMonth) {
        ArrayList<Calendar> calendars = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // Seconds are zeroed but milliseconds keep the current value; every clone shares it, so
        // the before() comparison below is unaffected.
        cal.set(year, month, 1, 0, 0, 0);
        Calendar cal2 = (Calendar) cal.clone();
        cal2.add(Calendar.MONTH, 1);
        cal2.add(Calendar.DAY_OF_YEAR, -1);

        int i = 0;
        int dow = cal.get(Calendar.DAY_OF_WEEK);
        // i is the weekday of the 1st, pushed up by 7 when it falls before firstDayOfWeek so the
        // offset firstDayOfWeek - i is never positive.
        i = dow < firstDayOfWeek ? dow + 7 : dow;

        // Leading days of the previous month
        while (i > 0) {
            Calendar nextDay = (Calendar) cal.clone();
            // Example: first day Sunday (1) and the 1st on Wednesday (4) give offsets -3, -2 and
            // -1 (Sun, Mon, Tue); offset 0 is not before the 1st and ends the loop.
            nextDay.add(Calendar.DAY_OF_YEAR, firstDayOfWeek - i);

            if (nextDay.before(cal)) {
                calendars.add(nextDay);
            } else {
                break;
            }

            i--;
        }

        // cal2 is the last day of the month, so its DAY_OF_MONTH is the month length.
        for (int j = 0; j < cal2.get(Calendar.DAY_OF_MONTH); ++j) {
            Calendar nextDay = (Calendar) cal.clone();
            nextDay.add(Calendar.DAY_OF_YEAR, j);
            calendars.add(nextDay);
        }

        // Last day of the week
        i = firstDayOfWeek - 1;
        // The last day of the week is the one before firstDayOfWeek, wrapping Sunday back to
        // Saturday.
        if (i == 0) {
            i = Calendar.SATURDAY;
        }

        // Trailing days are added until a week-ending day is reached; the 500-step cap stops the
        // loop if the weekday is never matched.
        if (cal2.get(Calendar.DAY_OF_WEEK) != i) {
            Calendar nextDay = null;
            int x = 1;
            do {
                nextDay = (Calendar) cal2.clone();
                nextDay.add(Calendar.DAY_OF_YEAR, x);

                Timber.d("nextDay: " + DateFormatter.format(nextDay.getTime(), "EEEE, dd MMM yyyy"));

                calendars.add(nextDay);
                x++;
            } while (nextDay.get(Calendar.DAY_OF_WEEK) != i && x <= 500);
        }

        if (onlyMonth) {
            // Exactly 42 keys means six rows; only then is the last row folded into the first.
            int weekRows = calendars.size() / 7;
            if (weekRows == 6) {
                ArrayList<Calendar> validCalendars = new ArrayList<>();
                // Of the last seven days, only those still in the month are kept; the days of the
                // next month in that row are dropped.
                List<Calendar> last7Days = calendars.subList(calendars.size() - 7, calendars.size());
                for (Calendar calendar1 : last7Days) {
                    if (calendar1.get(Calendar.MONTH) == month) {
                        validCalendars.add(calendar1);
                    }
                }

                // Kept days overwrite the first slots, which hold leading days of the previous
                // month; example: a Saturday 1st with Sunday start leaves the 30th and 31st in row
                // six, and they replace the first two leading days.
                for (int w = 0; w < validCalendars.size(); ++w) {
                    calendars.remove(w);
                    calendars.add(w, validCalendars.get(w));
                }

                int size = calendars.size();
                // Removes the last seven entries, taking the grid from six rows down to five.
                for (int w = size - 7; w < size; ++w) {
                    calendars.remove(calendars.size() - 1);
                }
            }
        }

        ArrayList<String> dates = new ArrayList<>();
        for (Calendar dayCal : calendars) {
            dates.add(DateFormatter.format(dayCal.getTime(), "yyyyMMdd"));
        }

        // Cache the column / week counts per month per year into the preferences.
        if (onlyMonth) {
            // Stores weekRowsForDay + 1 per year, 1-based month and first day; getWeekNumber reads
            // the same value back and treats 0 as missing.
            int weekRows = CalendarUtil.weekRowsForDay(dates.size()) + 1;
            preferences.setCalendarColumnCount(year, month + 1, firstDayOfWeek, weekRows);
        }

        return dates;
    }

    @Override
    public p_2<ArrayList<CalendarNotes2>> getNotesList(int year) {
        return localDataSource.getNotesForYear(year)
                .d(arrayList -> {
                    ArrayList<CalendarNotes2> calendarNotes = CalendarNotes2.getListFromCalendarNotesRoom(arrayList);
                    // Notes are sorted by CalendarNotes2's own ordering before being emitted.
                    Collections.sort(calendarNotes);
                    return p_2.g(calendarNotes);
                });
    }

    /**
     * Returns a fresh access token for the Firebase Database and email scopes from one of two
     * encrypted service-account files in raw resources, chosen by isSameProject; the decrypted
     * JSON is kept in a field so decryption runs once per instance.
     */
    public final String getAccessToken(boolean isSameProject) throws Exception {
        InputStream inputStreamCredentials;
        if (isSameProject) {
            // null or empty means not decrypted yet; a failed decryption throws and leaves the
            // field unset, so the next call tries again.
            if (sameProjectCredentials == null || sameProjectCredentials.isEmpty()) {
                InputStream is = context.getResources().openRawResource(R.raw.gms_process_local);
                sameProjectCredentials = decryptStream(secretKey, is);
                Timber.d("Decrypted Text serviceAccountSameProject");
            }
            // An empty token is returned when the stream cannot be built, and callers go on to use
            // it.
            inputStreamCredentials = toInputStream(sameProjectCredentials);
            if (inputStreamCredentials == null) {
                return "";
            }
        } else {
            if (notSameProjectCredentials == null || notSameProjectCredentials.isEmpty()) {
                InputStream is = context.getResources().openRawResource(R.raw.gms_process);
                notSameProjectCredentials = decryptStream(secretKey, is);
                Timber.d("Decrypted Text serviceAccountNotSameProject");
            }
            inputStreamCredentials = toInputStream(notSameProjectCredentials);
            if (inputStreamCredentials == null) {
                return "";
            }
        }

        GoogleCredential googleCredential = GoogleCredential.fromStream(inputStreamCredentials)
                .createScoped(Arrays.asList(
                        "https://www.googleapis.com/auth/firebase.database",
                        "https://www.googleapis.com/auth/userinfo.email"
                ));
        // refreshToken performs the token request on the calling thread, so this method must not
        // run on the main thread.
        googleCredential.refreshToken();
        return googleCredential.getAccessToken();
    }

    @Override
    public int getWeekNumber(int currentYearInt, int monthNumber, int startDayOfWeek) {
        // Column count cached per year, 1-based month and first day of the week by
        // buildCalendarDays; 0 means it has not been computed.
        int weekCount = preferences.getCalendarColumnCount(currentYearInt, monthNumber, startDayOfWeek);
        if (weekCount == 0) {
            // buildCalendarDays with onlyMonth = true saves the count itself; the explicit save
            // below stores the same value.
            ArrayList<String> result = buildCalendarDays(currentYearInt, monthNumber - 1, startDayOfWeek, true);
            weekCount = CalendarUtil.weekRowsForDay(result.size()) + 1;
            preferences.setCalendarColumnCount(currentYearInt, monthNumber, startDayOfWeek, weekCount);
        }

        return weekCount;
    }

    /**
     * Returns the principal phase that falls on cal's day, or null. The first lookup for a month
     * computes every new moon, first quarter, full moon and last quarter in that month and caches
     * them by day, so later days of the same month cost only a map lookup.
     */
    public final Pair<Date, MoonPhase.Phase> findMoonPhase(Calendar cal) {
        String monthKey = DateFormatter.format(cal.getTime(), "yyyyMM");
        String dayKey = DateFormatter.format(cal.getTime(), "yyyyMMdd");
        // A month is computed once; a month with no phases still gets an empty inner map, so it is
        // not recomputed.
        if (getMoonPhaseCache().get(monthKey) == null) {
            Map<String, Map<String, Pair<Date, MoonPhase.Phase>>> cache = getMoonPhaseCache();
            int monthNumber = cal.get(Calendar.MONTH) + 1;

            HashMap<String, Pair<Date, MoonPhase.Phase>> datePairs = new HashMap<>();

            int year = cal.get(Calendar.YEAR);
            TimeZone timeZone = cal.getTimeZone();
            Map<MoonPhase.Phase, List<Date>> phases = new HashMap<>();

            List<MoonPhase.Phase> phaseList = Arrays.asList(MoonPhase.Phase.NEW_MOON, MoonPhase.Phase.FIRST_QUARTER, MoonPhase.Phase.FULL_MOON, MoonPhase.Phase.LAST_QUARTER);
            for (MoonPhase.Phase phase : phaseList) {

                ArrayList<Date> phaseDates = new ArrayList<>();

                // Each phase search restarts from the 1st at 00:00 in the default time zone.
                Calendar startCal = Calendar.getInstance();
                startCal.clear();
                startCal.set(year, monthNumber - 1, 1, 0, 0, 0);

                // Builds a suncalc query for the phase angle, with result times truncated to whole
                // minutes.
                MoonPhase.Parameters moonPhaseBuilder = MoonPhase.compute();
                moonPhaseBuilder.phase(phase.getAngle());
                moonPhaseBuilder.truncatedTo(TimeResultParameter.Unit.MINUTES);

                // Collect every occurrence of this phase within the month
                while (true) {
                    // Each execute returns the next occurrence of the phase on or after startCal.
                    moonPhaseBuilder.on(startCal);
                    MoonPhase moonPhase = moonPhaseBuilder.execute();

                    Date date = new Date(moonPhase.getTime().getTime());
                    startCal.setTime(date);

                    // The loop ends at the first occurrence outside the month; this check uses the
                    // unshifted instant.
                    if (startCal.get(Calendar.YEAR) != year ||
                            startCal.get(Calendar.MONTH) != monthNumber - 1) {
                        break;
                    }
                    // The instant is moved forward by the zone's raw offset, which leaves out
                    // daylight saving, and this shifted Date is what gets stored and keyed.
                    if (timeZone != null) {
                        Calendar cal1 = Calendar.getInstance();
                        cal1.clear();
                        cal1.setTime(date);
                        cal1.add(Calendar.MILLISECOND, timeZone.getRawOffset());
                        date = cal1.getTime();
                    }

                    phaseDates.add(date);
                    // Searching again from one day after this occurrence finds the next one;
                    // phases recur roughly every 29.5 days, so each phase usually occurs once or
                    // twice per month.
                    startCal.add(Calendar.DAY_OF_MONTH, 1);
                }

                phases.put(phase, phaseDates);
            }

            Set<Map.Entry<MoonPhase.Phase, List<Date>>> set = phases.entrySet();
            for (Map.Entry<MoonPhase.Phase, List<Date>> entry : set) {
                MoonPhase.Phase phase = entry.getKey();

                List<Date> dates = entry.getValue();
                for (Date phaseDate : dates) {
                    // When two phases fall on the same day, the one written last overwrites the
                    // other, following HashMap entry order.
                    datePairs.put(DateFormatter.format(phaseDate, "yyyyMMdd"), new Pair<>(phaseDate, phase));
                }
            }

            cache.put(monthKey, datePairs);
        }

        return getMoonPhaseCache().get(monthKey).containsKey(dayKey) ? getMoonPhaseCache().get(monthKey).get(dayKey) : null;
    }

    @Override
    public p_2<String> getMoonPhaseDetail(Calendar calendar) {
        return p_2.f(() -> formatMoonPhaseWithTime(calendar, true));
    }

    @Override
    public l.d.b_2 updateNotes(List<CalendarNotesRoom> notes) {
        return localDataSource.updateNotes(notes);
    }

    @Override
    public l.d.b_2 downloadCalendarData(String calendarVersion) {
        // The download and extraction run when the returned completion executes, not when this
        // method is called.
        return l.d.b_2.b(
                () -> {
                    downloadAndExtract(calendarVersion);
                }
        );
    }

    public final String getMoonIcon(MoonPhase.Phase phase, boolean withIconSize) {
        if (phase == null) {
            return "";
        }

        // Size 20 is used for the detail view; -1 means no size is written.
        int size = withIconSize ? 20 : -1;
        String moonIcon;
        String moonColor = "#FBC02D";
        // New moon reuses the full-moon glyph, with a different colour.
        if (phase.equals(MoonPhase.Phase.NEW_MOON)) {
            moonIcon = "wi_moon_full";
            moonColor = "#555555";
        } else if (phase.equals(MoonPhase.Phase.FIRST_QUARTER)) {
            moonIcon = "wi_moon_waxing_cresent_6";
        } else if (phase.equals(MoonPhase.Phase.FULL_MOON)) {
            moonIcon = "wi_moon_full";
        } else if (phase.equals(MoonPhase.Phase.LAST_QUARTER)) {
            moonIcon = "wi_moon_waning_crescent_1";
        } else {
            moonIcon = "";
        }

        // Icon markup of the form "{name size color}", e.g. "{wi_moon_full 20dp #FBC02D}" with
        // size or "{wi_moon_full #FBC02D}" without.
        return "{" + moonIcon + (size == -1 ? " " : " " + size + "dp ") + moonColor + "}";
    }

    @Override
    public CalendarNotesRoom getNote(Calendar currentGC) {
        return localDataSource.getNote(currentGC);
    }

    public final Map<String, Map<String, Pair<Date, MoonPhase.Phase>>> getMoonPhaseCache() {
        // Created on first use, so findMoonPhase can put months into it without a null check.
        if (moonPhaseCache == null) {
            moonPhaseCache = new HashMap<>();
        }
        return moonPhaseCache;
    }

    @Override
    public void resetLocale() {
        // Set to "" rather than null; getLanguage treats both as not loaded.
        locale = "";
    }

    /**
     * Loads device calendar events between 1 Jan of the first year and 31 Dec of the last year
     * from CalendarUtil.getCalendarYearBounds, caching them in calendarEvents until clearEvents
     * runs.
     */
    public final ArrayList<CalendarEvent> getCalendarEvents(Context context) {
        // An empty cache is reloaded on each call, so a denied permission or an empty calendar
        // leads to a fresh attempt every time.
        if (calendarEvents == null || calendarEvents.isEmpty()) {
            // 0 is PackageManager.PERMISSION_GRANTED; without READ_CALENDAR the event list stays
            // empty.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0) {

                // Year bounds come from this.context while the permission check and the query use
                // the context argument.
                int[] initAndEndYears = CalendarUtil.getCalendarYearBounds(this.context);
                int initYear = initAndEndYears[0];
                int endYear = initAndEndYears[1];

                Calendar first_second_of_year = Calendar.getInstance();
                first_second_of_year.set(Calendar.YEAR, initYear);
                first_second_of_year.set(Calendar.MONTH, Calendar.JANUARY);
                first_second_of_year.set(Calendar.DAY_OF_MONTH, 1);
                first_second_of_year.set(Calendar.HOUR_OF_DAY, 0);
                first_second_of_year.set(Calendar.MINUTE, 0);
                first_second_of_year.set(Calendar.SECOND, 0);
                first_second_of_year.set(Calendar.MILLISECOND, 0);

                Calendar last_sect_of_year = Calendar.getInstance();
                last_sect_of_year.set(Calendar.YEAR, endYear);
                last_sect_of_year.set(Calendar.MONTH, Calendar.DECEMBER);
                last_sect_of_year.set(Calendar.DAY_OF_MONTH, 31);
                last_sect_of_year.set(Calendar.HOUR_OF_DAY, 23);
                last_sect_of_year.set(Calendar.MINUTE, 59);
                last_sect_of_year.set(Calendar.SECOND, 59);
                last_sect_of_year.set(Calendar.MILLISECOND, 999);

                // The range covers whole days in the default time zone, from 00:00:00.000 to
                // 23:59:59.999.
                calendarEvents = CalendarUtil.queryEvents(context, first_second_of_year, last_sect_of_year);
            } else {
                Timber.e("Read Calendar Permission NOT GRANTED!");
                calendarEvents = new ArrayList<>();
            }
        }

        return calendarEvents;
    }

    @Override
    public p_2<ArrayList<SolarTerm>> getSolarTerms(int year) {
        ArrayList<SolarTerm> solarTerms = preferences.getSolarTerms(year);
        // Solar terms are cached per year in preferences; an empty list means not cached and
        // triggers a token request, a remote fetch and a save of the result.
        if (solarTerms.isEmpty()) {
            return p_2
                    .f(() -> {
                        return getAccessToken(true);
                    })
                    .d(token -> {
                        return solarTermParser.getSolarTerms(year, token);
                    })
                    .c(sts -> {
                        preferences.setSolarTerms(year, sts);
                    });
        } else {
            return p_2.g(solarTerms);
        }
    }

    /**
     * The CSV export of the notes, with the query as its other input, is what searchNotes emits.
     */
    public t_2 searchNotesInternal(String query, ArrayList<CalendarNotesRoom> arrayList) throws Exception {
        return p_2.b(() -> {
            return CalendarHelper.exportNotesCsv(query, arrayList);
        });
    }

    @Override
    public p_2<ArrayList<CalendarNotes2>> getNotesByKeyword(String keyword, int year) {
        return localDataSource.getNotesFilter(keyword, year)
                .d(arrayList -> {
                    ArrayList<CalendarNotes2> calendarNotes = CalendarNotes2.getListFromCalendarNotesRoom(arrayList);
                    // Same conversion and ordering as getNotesList, applied to the notes filtered
                    // by keyword and year.
                    Collections.sort(calendarNotes);
                    return p_2.g(calendarNotes);
                });
    }

    /**
     * Downloads the archive for calendarVersion, extracts it to calendar_data_new and, only if
     * that gives a non-empty directory, replaces calendar_data and records the version; on failure
     * the existing data stays in place.
     */
    public void downloadAndExtract(String calendarVersion) throws Exception {
        String filesDir = context.getFilesDir().getAbsolutePath();

        String downloadDataDest = filesDir + File.separator + "calendar_data";
        File destFile = new File(downloadDataDest);
        File destNewFile = new File(downloadDataDest + "_new");

        // The archive is saved as files/<version>_android.zip, e.g. "2024.1_android.zip".
        File outputFile = new File(filesDir + File.separator + calendarVersion + "_android.zip");

        // The download is authorized with a same-project access token.
        String token = getAccessToken(true);
        downloader.download(calendarVersion, outputFile, token);

        ZipExtractor.extract(outputFile.getAbsolutePath(), destNewFile.getAbsolutePath());

        if (outputFile.exists()) {
            outputFile.delete();
        }

        // Extraction that leaves no directory or an empty one is reported as a failed download
        // before anything existing is touched.
        if (!destNewFile.isDirectory() || !(destNewFile.listFiles() != null && destNewFile.listFiles().length > 0)) {
            throw new Exception("Download failed: Data not found.");
        } else {
            // The old directory must be removed first, because File.renameTo onto an existing
            // directory can fail.
            if (destFile.isDirectory()) {
                deleteRecursively(destFile);
            }

            // The rename result is not checked; the version is saved right after.
            destNewFile.renameTo(destFile);
            CalendarHelper.savePreferenceString(context, "DOWNLOADED_CALENDAR_DATA_VERSION_KEY", calendarVersion);
            // Static flag, true when the downloaded version is not newer than the bundled default
            // version.
            BytesJsonParser.isNotNewerThanDefault = !CalendarUtil.isVersionNewer(calendarVersion, context.getString(R.string.calendar_data_version_default));
        }
    }

    @Override
    public p_2<ArrayList<Region>> getRegions() {
        return remoteDataSource.getRegions();
    }

    @Override
    public p_2<CalCell> getCalCell(int currentYear, Calendar currentCal) {
        // Finds the cell for currentCal's day by matching year and 1-based month first, then day
        // within that month; the callback hands null to p_2.g when no cell matches.
        return getCalYear(currentYear).d(calYear -> {
            int iSelectedYear = currentCal.get(Calendar.YEAR);
            int iSelectedMonth = currentCal.get(Calendar.MONTH) + 1;
            int iSelectedDay = currentCal.get(Calendar.DAY_OF_MONTH);

            // The year is loaded for currentYear but matched on currentCal's own year, so a
            // mismatch between the two finds nothing.
            for (int monthIndex = 0; monthIndex < calYear.getCalMonths().size(); ++monthIndex) {
                if (calYear.getCalMonths().get(monthIndex).getYear() == iSelectedYear
                        && calYear.getCalMonths().get(monthIndex).getMonth() == iSelectedMonth) {
                    for (int cellIndex = 0; cellIndex < calYear.getCalMonths().get(monthIndex).getCalCells().size(); ++cellIndex) {
                        if (calYear.getCalMonths().get(monthIndex).getCalCells().get(cellIndex).getDay()
                                == iSelectedDay) {
                            return p_2.g(calYear.getCalMonths().get(monthIndex).getCalCells().get(cellIndex));
                        }
                    }
                }
            }

            return p_2.g(null);
        });
    }

    @Override
    public p_2<ArrayList<CalendarEvent>> getEventsForDate(Calendar calendar) {
        return p_2.b(() ->
                p_2.g(getEventsOnDate(calendar))
        );
    }

    /**
     * Stores or replaces the year in the in-memory cache; invoked from the callback in getCalYear.
     */
    public void cacheCalYear(int year, CalYear calYear) throws Exception {
        if (calYearCache == null) {
            calYearCache = new HashMap<>();
        }

        CalYear cy = calYearCache.put(year, calYear);
    }

    @Override
    public String getBaseUrl() {
        return "https://www.skyscanner.com/";
    }

    @Override
    public void applyDataUpdate(DataUpdateCallback callback, boolean forceDownload) {
        // Forces a fetch when asked or when no downloaded data exists on disk; isDataDownloaded
        // also clears the stored version when the data is missing.
        CalendarUtil.fetchCalendarData(context, callback, forceDownload || !isDataDownloaded());
    }

    @Override
    public l.d.b_2 importNotes(String text) {
        // Parses the CSV text into Room note entities and inserts them through insertNotes.
        return p_2
                .b(() -> CalendarHelper.readNotesCsv(text))
                .e(notes -> insertNotes(notes))
        ;
    }

    @Override
    public p_2<ArrayList<CalendarNotesRoom>> getNotesFilter(String query, int years) {
        return localDataSource.getNotesFilter(query, years);
    }

    @Override
    public void clearEvents() {
        // A new empty list makes getCalendarEvents query the device calendar again on its next
        // call.
        calendarEvents = new ArrayList<>();
    }

    @Override
    public l.d.b_2 saveNote(Calendar day, String text) {
        // Room storage is used after migration; otherwise the legacy CalendarNotes store is used
        // inside an Action run when the completion executes.
        if (CalendarHelper.hasMigratedToRoom(context)) {
            return localDataSource.saveNote(day, text);
        } else {
            return l.d.b_2
                    .b(new Action() {
                        @Override
                        public void run() throws Exception {
                            String s = DateFormatter.format(day.getTime(), "yyyyMMdd");

                            // Looks up the legacy note by its "yyyyMMdd" key.
                            CalendarNotes cn = new CalendarNotes().get(s);
                            // Legacy store: inserts when no note exists for the day, otherwise
                            // updates it. Failures are logged and thrown.
                            if (cn == null) {
                                // A false result from save is logged and thrown, so the completion
                                // fails instead of finishing.
                                if (!new CalendarNotes(s, text).save()) {
                                    Timber.e("Save error!");
                                    throw new Exception("Save error!");
                                } else {
                                    Timber.d("Save success.");
                                }
                            } else {
                                // The existing note's text is replaced wholesale, not appended.
                                cn.setNotes(text);
                                if (!cn.update()) {
                                    Timber.e("Update error!");
                                    throw new Exception("Update error!");
                                } else {
                                    Timber.d("Update success.");
                                }
                            }
                        }
                    });
        }
    }
}
