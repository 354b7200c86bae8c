/*
 * Static helpers for a calendar app: they open the legal pages and the app's store listing, check
 * connectivity, decide whether newer calendar data exists, build dialogs, pick localized titles,
 * find which years of data are present, and read device calendar events with their recurring rules
 * expanded. The data-version path starts in fetchCalendarData. It either asks remote config for
 * the current version, at most hourly unless forced, or goes straight to checkRemoteVersion.
 * checkRemoteVersion compares that value with the downloaded and bundled versions, sets the shared
 * static flag BytesJsonParser.isNotNewerThanDefault and reports the result through a
 * DataUpdateCallback. The rest are RxJava helpers that use a work-in-progress counter and an
 * AtomicThrowable so that one terminal signal reaches an observer, lock-free request counting on
 * an AtomicLong, file helpers, Kotlin-style numeric helpers, and accessors for a date packed into
 * one long.
 */
package calendar.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import app.calendar.core.settings.loader.BytesJsonParser;
import app.core.calendar.util.events.CalendarEvent;
import calendar.util.zodiac.Zodiac;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.irelandcalendar.R;

import app.core.prefs.PreferenceUtil;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;

import timber.log.Timber;

import okhttp3.HttpUrl;

import app.calendar.util.CalendarVersionChecker;
import app.calendar.util.CalendarVersionHandler;
import app.remoteconfig.impl.RemoteConfigManager;
import app.remoteconfig.impl.VersionFailureListener;
import app.remoteconfig.impl.VersionSuccessListener;

import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

public class CalendarUtil {
    public static Pattern pattern;
    public static Object sharedInstance;

    /**
     * Rebuilds the request target from the still-encoded path and query. For example, path /a with
     * query b=1 gives "/a?b=1". A URL with no query gives the path alone, and a present but empty
     * query still adds the '?'.
     */
    public static String fullPath(HttpUrl s) {
        String encodedPath = s.encodedPath();
        String query = s.encodedQuery();
        return query != null ? encodedPath + '?' + query : encodedPath;
    }

    /**
     * Sets the builder's colours, flags and title from app resources, then hands it the page
     * address, which is the privacy-policy prefix string with the toolbar app name appended.
     */
    public static void openPrivacyPolicy(Context context) {
        b.v.b.a builder = new b.v.b.a(context);
        builder.p0 = Boolean.TRUE;
        builder.g = b.v.c.a.a.a(R.color.colorPrimary);
        builder.f = b.v.c.a.a.a(R.color.colorPrimaryDark);
        builder.J = b.v.c.a.a.a(android.R.color.white);
        builder.i = Color.WHITE;
        builder.s = Boolean.FALSE;
        builder.u = Boolean.FALSE;
        builder.G = Boolean.FALSE;
        // The 16dp value is converted to pixels for the current display density before it is
        // stored as a float.
        builder.H = (float) AppUtils.dpToPx(context, 16.0F);
        builder.K = Boolean.FALSE;
        builder.F = b.v.a.b().getString(R.string.privacy_policy);
        String websiteUrl = context.getString(R.string.privacy_policy_url_prefix) + context.getString(R.string.toolbar_app_name);
        builder.a(websiteUrl);
    }

    /**
     * Same set-up as openPrivacyPolicy; only the title string and the URL prefix differ, so a
     * change to one method's styling should usually be made in both.
     */
    public static void openTermsOfUse(Context context) {
        b.v.b.a builder = new b.v.b.a(context);
        builder.p0 = Boolean.TRUE;
        builder.g = b.v.c.a.a.a(R.color.colorPrimary);
        builder.f = b.v.c.a.a.a(R.color.colorPrimaryDark);
        builder.J = b.v.c.a.a.a(android.R.color.white);
        builder.i = Color.WHITE;
        builder.s = Boolean.FALSE;
        builder.u = Boolean.FALSE;
        builder.G = Boolean.FALSE;
        builder.H = (float) AppUtils.dpToPx(context, 16.0F);
        builder.K = Boolean.FALSE;
        builder.F = b.v.a.b().getString(R.string.terms_of_use);
        String websiteUrl = context.getString(R.string.terms_of_use_url_prefix) + context.getString(R.string.toolbar_app_name);
        builder.a(websiteUrl);
    }

    /**
     * Opens the store listing of any package, with a referrer naming this app's own package. If no
     * activity on the device handles the market scheme, startActivity throws
     * ActivityNotFoundException and the same listing is opened as an https web page instead.
     */
    public static void openAppInPlayStore(Context context, String appPackageName) {
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + appPackageName + "&referrer=utm_source%3D" + packageName
                + "%26utm_medium%3Dshare%26utm_campaign%3Dnull");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task rather than inside the
        // caller's.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // no Play Store app, open the store page in a browser
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName
                            + "&referrer=utm_source%3D" + packageName
                            + "%26utm_medium%3Dshare%26utm_campaign%3Dnull")));
        }
    }

    /**
     * Rates this app. It looks for the handler of the market URI that belongs to the package
     * com.android.vending and pins the intent to that component, so no other store app can take
     * it. If that package has no matching activity, the web listing is opened instead.
     */
    public static void openPlayStoreApp(Context context) {
        final String appPackageName = context.getPackageName();
        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=" + context.getPackageName()));
        boolean marketFound = false;

        // find all applications able to handle our rateAppIntent
        final List<ResolveInfo> otherApps = context.getPackageManager()
                .queryIntentActivities(rateAppIntent, 0);
        // Only the first matching activity is used; the loop breaks as soon as one is launched.
        for (ResolveInfo otherApp : otherApps) {
            // look for Google Play application
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity, reparent the task if needed
                // and go to the requested app page even if Google Play was already open in a search result
                rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this make sure only the Google Play app is allowed to
                // intercept the intent
                rateAppIntent.setComponent(componentName);
                context.startActivity(rateAppIntent);
                marketFound = true;
                break;
            }
        }

        // if GP not present on device, open web browser
        if (!marketFound) {
            final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(webIntent);
        }
    }

    /**
     * Method names are compared case-sensitively, so only the exact strings "GET" and "HEAD" are
     * refused a body; "get" or any other method is allowed one.
     */
    public static boolean allowsRequestBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    /**
     * Reports whether the active network exists and is connected. With no active network, for
     * example in airplane mode, getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Scrolls a list so that a row sits at a given offset. Posting must happen on a thread with a
     * Looper, because the no-argument Handler binds to the calling thread's looper.
     */
    public static void scrollToPosition(AbsListView listView, final int position, final int y) {
        View child = null;
        // A child view exists only for rows currently on screen. The index into the children is
        // relative to the first visible position, so row 12 with first visible 10 is child 2.
        if (position >= listView.getFirstVisiblePosition() && position < listView.getFirstVisiblePosition() + listView.getChildCount()) {
            child = listView.getChildAt(position - listView.getFirstVisiblePosition());
        }
        if (child != null) {
            // A visible row whose top is already 0 is aligned, so nothing is scheduled.
            if (child.getTop() == 0) {
                return;
            }
            // A row that is below the top while the list cannot scroll further down cannot be
            // moved any higher, so scrolling is skipped.
            if (child.getTop() > 0 && !listView.canScrollVertically(1)) {
                return;
            }
        }
        // The listener and the delayed runnable both get the target position; the 300 ms delay
        // lets the list settle before the runnable acts.
        listView.setOnScrollListener(new ScrollToPositionListener(position));
        new Handler().postDelayed(new ScrollToPositionRunnable(listView, position, y), 300);
    }

    public static String getDownloadedDataVersion(Context context) {
        return PreferenceUtil.getString(context, "DOWNLOADED_CALENDAR_DATA_VERSION_KEY");
    }

    /**
     * Falls back to the bundled default version string when remote config has not yet stored a
     * non-empty value.
     */
    public static String getCalendarDataVersion(Context context) {
        String cloudCalendarDataVersion = PreferenceUtil.getString(context, "CLOUD_CALENDAR_DATA_VERSION_KEY");
        return TextUtils.isEmpty(cloudCalendarDataVersion) ? context.getString(R.string.calendar_data_version_default) : cloudCalendarDataVersion;
    }

    /**
     * Decides between a remote fetch and a local comparison. A fetch happens when forced or when
     * more than 3,600,000 ms (one hour) have passed since the stored last check time. Because that
     * time reads as 0 when never saved, the first call always fetches.
     */
    public static void fetchCalendarData(Context context, DataUpdateCallback callback, boolean forceUpdate) {
        String version = CalendarUtil.getCalendarDataVersion(context);
        long lastCheckedTime = CalendarUtil.getLastCheckTime(context);

        // onStart is sent only on the fetch path; the local path reports only an outcome, through
        // checkRemoteVersion.
        if (forceUpdate || (System.currentTimeMillis() - lastCheckedTime > 1000 * 60 * 60)) {
            callback.onStart();
            CalendarVersionHandler remoteDataCallback = new CalendarVersionHandler(context, callback);
            String defaultVersion = context.getString(R.string.calendar_data_version_default);
            RemoteConfigManager remoteConfigManager = new RemoteConfigManager(R.xml.remote_config_defaults, false);
            CalendarVersionChecker fetchCallback = new CalendarVersionChecker(defaultVersion, context, remoteDataCallback);
            // Both listeners read the same "calendar_data_version" key and share fetchCallback, so
            // success and failure reach one handler.
            remoteConfigManager.fetchConfig(
                    new VersionSuccessListener(remoteConfigManager, fetchCallback, "calendar_data_version"),
                    new VersionFailureListener(remoteConfigManager, fetchCallback, "calendar_data_version")
            );
        } else {
            // An empty version forces a fetch by calling again with forceUpdate true. That call
            // takes the first branch, so the recursion stops after one level.
            if (version.isEmpty()) {
                fetchCalendarData(context, callback, true);
            } else {
                checkRemoteVersion(version, context, callback);
            }
        }
    }

    /**
     * Compares three versions: the remote value, the last downloaded data and the bundled default.
     * It then sets BytesJsonParser.isNotNewerThanDefault and sends either onUpdateAvailable or
     * onUpToDate. The last check time is passed along unchanged, and an empty string stands for
     * "no downloaded version".
     */
    public static void checkRemoteVersion(String remoteConfigCurrentValue, Context context, DataUpdateCallback callback) {
        final String downloadedDataVersion = getDownloadedDataVersion(context);
        String defaultVersion = context.getString(R.string.calendar_data_version_default);
        long lastCheckTime = getLastCheckTime(context);

        // With nothing downloaded the remote value is measured against the bundled default. For
        // example, remote "_v12" against default "_v10" reports an update.
        if (TextUtils.isEmpty(downloadedDataVersion)) {
            // No downloaded data version yet, the bundled data is used
            BytesJsonParser.isNotNewerThanDefault = true;
            if (isVersionNewer(remoteConfigCurrentValue, defaultVersion)) {
                callback.onUpdateAvailable("", remoteConfigCurrentValue, lastCheckTime);
            } else {
                callback.onUpToDate("", lastCheckTime);
            }
        } else {
            // The flag is false only when the downloaded data is strictly newer than the bundled
            // default; equal versions keep it true.
            if (isVersionNewer(downloadedDataVersion, defaultVersion)) {
                BytesJsonParser.isNotNewerThanDefault = false;
            } else {
                BytesJsonParser.isNotNewerThanDefault = true;
            }

            // With data downloaded, the remote value is compared with the downloaded one, not with
            // the default. Remote "_v12" against downloaded "_v12" reports up to date.
            if (isVersionNewer(remoteConfigCurrentValue, downloadedDataVersion)) {
                callback.onUpdateAvailable(downloadedDataVersion, remoteConfigCurrentValue, lastCheckTime);
            } else {
                callback.onUpToDate(downloadedDataVersion, lastCheckTime);
            }
        }
    }

    /**
     * The preferences file is named after the app package. An unset key yields 0, which
     * fetchCalendarData treats as more than an hour old.
     */
    public static long getLastCheckTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sp.getLong("LAST_CHECK_CALENDAR_DATA_VERSION_KEY", 0);
    }

    /**
     * Compares two version strings numerically after lower-casing them and removing "_v". "_V9"
     * against "_v12" parses to 9 and 12 and gives false. Any other non-digit text left over makes
     * Integer.parseInt throw NumberFormatException, and equal numbers return false.
     */
    public static boolean isVersionNewer(String versionNew, String versionOld) {
        final int folderNew = Integer.parseInt(versionNew.toLowerCase().replace("_v", ""));
        final int folderOld = Integer.parseInt(versionOld.toLowerCase().replace("_v", ""));
        return folderNew > folderOld;
    }

    /**
     * Shows a region picker. The dialog lists the name array, while RegionClickListener is given
     * the id array from the matching pair, so each pair of arrays must hold the same regions in
     * the same order.
     */
    public static void showBrateTix(Context context, boolean includePopular, boolean dialogCancelable, BrateTixListener regionPickListener) {
        int resArrayName;
        int resArrayValue;

        // includePopular switches both arrays together to the variants whose resource names carry
        // "include_all".
        if (includePopular) {
            resArrayName = R.array.array_regions_include_all;
            resArrayValue = R.array.array_regions_id_include_all;
        } else {
            resArrayName = R.array.array_regions;
            resArrayValue = R.array.array_regions_id;
        }
        final String[] regions = context.getResources().getStringArray(resArrayName);
        final String[] regionValues = context.getResources().getStringArray(resArrayValue);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.select_region);
        builder.setItems(regions, new RegionClickListener(regionValues, regionPickListener));
        // The cancel listener is also passed the caller's listener, but it only fires when
        // dialogCancelable lets the user dismiss the dialog.
        builder.setOnCancelListener(new RegionCancelListener(regionPickListener));
        builder.setCancelable(dialogCancelable);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows a non-cancelable dialog whose only way out is the OK button, then colours its buttons
     * with the theme accent.
     */
    public static void showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, listener);

        // show() is called before getButton because AlertDialog creates its buttons only once the
        // dialog is shown.
        AlertDialog dialog = builder.show();
        TypedValue tv = new TypedValue();
        // Resolves the theme's accent colour; tv.data then holds the colour value that is applied
        // to the buttons.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, tv, true);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(tv.data);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(tv.data);
    }

    /**
     * Like showConfirmDialog, but with caller-supplied labels and listeners for both buttons; it
     * is also non-cancelable, so one of the two buttons must close it.
     */
    public static void showTwoButtonDialog(
            Context context,
            String title,
            String message,
            String positiveButtonText,
            String negativeButtonText,
            DialogInterface.OnClickListener positiveClickListener,
            DialogInterface.OnClickListener negativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveButtonText, positiveClickListener);
        builder.setNegativeButton(negativeButtonText, negativeClickListener);

        AlertDialog dialog = builder.show();
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, tv, true);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(tv.data);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(tv.data);
    }

    /**
     * Unlike the other dialogs this one keeps the default cancelable setting and has no buttons,
     * so it is closed by back or an outside tap.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns the label whose locale matches languageCode, ignoring case. Otherwise it returns the
     * first label, and with no labels an empty string.
     */
    public static String getFestivalTitle(String languageCode, FestDay festDay) {
        for (int i = 0; i < festDay.getFestLabels().size(); i++) {
            if (festDay.getFestLabels().get(i).getLocaleName().equalsIgnoreCase(languageCode)) {
                return festDay.getFestLabels().get(i).getTitle();
            }
        }
        if (!festDay.getFestLabels().isEmpty()) {
            return festDay.getFestLabels().get(0).getTitle();
        }
        return "";
    }

    /**
     * Same lookup as getFestivalTitle applied to month titles: exact locale match ignoring case,
     * then the first title, then "".
     */
    public static String monthTitle(String localeName, CalMonth calMonth) {
        String res = "";
        for (int i = 0; i < calMonth.getMonthTitles().size(); i++) {
            if (calMonth.getMonthTitles().get(i).getLocaleName().equalsIgnoreCase(localeName)) {
                return calMonth.getMonthTitles().get(i).getTitle();
            }
        }

        if (!calMonth.getMonthTitles().isEmpty()) {
            return calMonth.getMonthTitles().get(0).getTitle();
        }

        return res;
    }

    /**
     * Maps a cell count or position to a number of week rows: 42 and up gives 6, 29 to 41 gives 5,
     * and anything up to 28 gives 4. For example, 35 gives 5.
     */
    public static int weekRowsForDay(int rowPosition) {
        if (rowPosition >= 42) {
            return 6;
        } else if (rowPosition > 28) {
            return 5;
        } else {
            return 4;
        }
    }

    /**
     * Turns a comma-separated list of region ids into a comma-separated list of localized region
     * names, keeping the order of the ids.
     */
    public static String joinRegionTitles(String regions, ArrayList<Region> regionArrayList, String languageCode) {
        String selectedRegionTitles = "";
        // Spaces are removed before splitting, so "a, b" and "a,b" give the same ids.
        regions = regions.replace(" ", "");
        List<String> regionIds = new ArrayList<>(Arrays.asList(regions.split(",")));
        if (!regionIds.isEmpty()) {
            for (int i = 0; i < regionIds.size(); i++) {
                for (int j = 0; j < regionArrayList.size(); j++) {
                    // Ids are matched ignoring case, and only the first region with that id is
                    // used.
                    if (regionArrayList.get(j).getId().equalsIgnoreCase(regionIds.get(i))) {
                        Region region = regionArrayList.get(j);
                        String regionTitle = "";
                        // When no name exists for languageCode the title stays "", with no
                        // fallback to another locale.
                        for (int k = 0; k < region.getRegionNames().size(); k++) {
                            if (region.getRegionNames().get(k).getLocaleName().equalsIgnoreCase(languageCode)) {
                                regionTitle = region.getRegionNames().get(k).getTitle();
                                break;
                            }
                        }
                        // An id with no matching region adds nothing here, yet the separator below
                        // is still added. For ids "x,y" where x is unknown, the result is ", "
                        // followed by y's title.
                        selectedRegionTitles = selectedRegionTitles + regionTitle;
                        break;
                    }
                }
                // The separator goes after every id except the last, counted over the ids rather
                // than the titles found.
                if (i < regionIds.size() - 1) {
                    selectedRegionTitles = selectedRegionTitles + ", ";
                }
            }
        }
        return selectedRegionTitles;
    }

    /**
     * The regions offered by default: only "all regions".
     */
    public static ArrayList<com.velrobex.yunocalendar.model.Region> defaultRegions() {
        ArrayList<com.velrobex.yunocalendar.model.Region> regionList = new ArrayList<>();
        // The region is built with id 0, the all-regions string resource and the code "ALL".
        regionList.add(new com.velrobex.yunocalendar.model.Region(0, R.string.region_all, "ALL"));
        return regionList;
    }

    /**
     * Returns the five years from two before to two after the device's current year, taken from
     * the default time zone.
     */
    public static ArrayList<Integer> nearbyYears() {
        ArrayList<Integer> yearList = new ArrayList<>();
        Calendar dtChkStart = Calendar.getInstance();
        int startYear = dtChkStart.get(Calendar.YEAR) - 2;
        int endYear = dtChkStart.get(Calendar.YEAR) + 2;

        for (int i = startYear; i <= endYear; i++) {
            yearList.add(i);
        }
        return yearList;
    }

    /**
     * Returns every year from 1920 through 2099 inclusive, 180 entries.
     */
    public static ArrayList<Integer> allYears() {
        int lowestYear = 1920;
        int highestYear = 2099;
        ArrayList<Integer> yearList = new ArrayList<>();
        for (int i = lowestYear; i <= highestYear; i++) {
            yearList.add(i);
        }
        return yearList;
    }

    /**
     * Finds the first and last year of a consecutive run of calendar data, returned as {lower,
     * upper}. Downloaded folders in the app's files directory are tried first and bundled assets
     * second. If neither has any data the result is {0, 0}, and an asset listing error gives
     * {current year, current year}.
     */
    public static int[] getCalendarYearBounds(Context context) {
        int lowerBound = 0;
        int upperBound = 0;

        int maxFutureYearLimit = 2099;
        int lowestCalendarYear = 2010;

        ArrayList<Integer> calendarYearList = new ArrayList<>();
        String folderName = "";
        boolean hasStarted = false;

        // The upper limit is exclusive, so 2099 itself is never probed.
        for (int i = lowestCalendarYear; i < maxFutureYearLimit; i++) {
            // Folders are named by the year minus 2000, so year 2010 is looked up as "10".
            folderName = String.valueOf(i - 2000);
            String storagePath = context.getFilesDir().getAbsolutePath() + File.separator + "calendar_data" + File.separator + folderName;

            File f = new File(storagePath);
            // Scanning stops at the first missing year after the run has begun. With folders 10,
            // 11 and 13 the bounds are 2010 and 2011, and 13 is never reached.
            if (!f.exists() && hasStarted) {
                break;
            } else if (f.exists()) {
                calendarYearList.add(i);

                if (!hasStarted) {
                    hasStarted = true;
                }
            }
        }

        // Assets are consulted only when no downloaded folder exists at all; a partial download is
        // never merged with the bundled years.
        if (calendarYearList.isEmpty()) {
            String[] assetList;
            try {
                hasStarted = false;
                // Lists the top level of the assets. Entries are compared with folder names
                // ignoring case, and the same first-gap rule applies.
                assetList = context.getAssets().list("");
                for (int i = lowestCalendarYear; i < maxFutureYearLimit; i++) {
                    folderName = String.valueOf(i - 2000);
                    boolean isFound = false;
                    for (String file : assetList) {
                        if (file.equalsIgnoreCase(folderName)) {
                            isFound = true;
                            break;
                        }
                    }

                    if (!isFound && hasStarted) {
                        break;
                    } else if (isFound) {
                        calendarYearList.add(i);
                        if (!hasStarted) {
                            hasStarted = true;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a listing failure both bounds become the current year. Because the list is
                // still empty, the block below leaves them unchanged.
                int current_year = Calendar.getInstance().get(Calendar.YEAR);
                lowerBound = current_year;
                upperBound = current_year;
            }
        }

        // The list is built in ascending order, so its first and last entries are the bounds.
        if (!calendarYearList.isEmpty()) {
            lowerBound = calendarYearList.get(0);
            upperBound = calendarYearList.get(calendarYearList.size() - 1);
        }

        return new int[]{lowerBound, upperBound};
    }

    /**
     * Expands the bounds into every year between them inclusive. For example, lower bound 2015 and
     * upper bound 2017 give three years.
     */
    public static ArrayList<Integer> yearList(Context context) {
        ArrayList<Integer> yearList = new ArrayList<>();
        int lowerBound;
        int upperBound;

        int[] years = getCalendarYearBounds(context);
        lowerBound = years[0];
        upperBound = years[1];

        // Equal bounds give an empty list. This covers no data (0, 0), an asset listing failure,
        // and a single available year alike.
        if (lowerBound == upperBound) {
            return new ArrayList<>();
        }
        int startYear = lowerBound;
        int endYear = upperBound;

        for (int i = startYear; i <= endYear; i++) {
            yearList.add(i);
        }
        return yearList;
    }

    /**
     * Returns the short weekday name in the preferred language. calendarWeekday must be a Calendar
     * day constant, SUNDAY (1) to SATURDAY (7), because getShortWeekdays is indexed by those
     * constants and its entry 0 is empty.
     */
    public static String shortWeekdayName(Context context, int calendarWeekday) {
        DateFormatSymbols dfs;

        String languageCode = PreferenceUtil.getPreferredLanguage(context);
        // Chinese codes are told apart by substring: "tw" picks the Taiwan locale, "hk" picks
        // zh-HK, and any other "zh" code picks the generic Chinese locale.
        if (languageCode.contains("zh")) {
            if (languageCode.contains("tw")) {
                dfs = new DateFormatSymbols(Locale.TAIWAN);
            } else if (languageCode.contains("hk")) {
                Locale prefLocale = new Locale("zh", "HK");
                dfs = new DateFormatSymbols(prefLocale);
            } else {
                dfs = new DateFormatSymbols(Locale.CHINESE);
            }
        } else {
            dfs = new DateFormatSymbols(new Locale(languageCode));
        }
        String[] weekdays = dfs.getShortWeekdays();
        return weekdays[calendarWeekday];
    }

    /**
     * Returns the English label resource for a Calendar weekday constant.
     */
    public static String getEnglishWeekdayLabel(Context context, int calendarWeekday) {
        String weekLabel;
        switch (calendarWeekday) {
            case Calendar.SUNDAY:
                weekLabel = context.getString(R.string.weekday_label_sunday_english);
                break;
            case Calendar.MONDAY:
                weekLabel = context.getString(R.string.weekday_label_monday_english);
                break;
            case Calendar.TUESDAY:
                weekLabel = context.getString(R.string.weekday_label_tuesday_english);
                break;
            case Calendar.WEDNESDAY:
                weekLabel = context.getString(R.string.weekday_label_wednesday_english);
                break;
            case Calendar.THURSDAY:
                weekLabel = context.getString(R.string.weekday_label_thursday_english);
                break;
            case Calendar.FRIDAY:
                weekLabel = context.getString(R.string.weekday_label_friday_english);
                break;
            // SATURDAY and every value outside SUNDAY to FRIDAY fall here, so an invalid day still
            // yields the Saturday label.
            default:
                weekLabel = context.getString(R.string.weekday_label_saturday_english);
                break;
        }
        return weekLabel;
    }

    /**
     * Picks a Zodiac by a twelve-year cycle. The year is shifted by 8 and reduced modulo 12, and
     * the result is matched against each Zodiac's code. For example, year 4 becomes 12, and 12
     * minus 12 is 0, so the value with code 0 is returned.
     */
    public static Zodiac zodiacOf(int year) {
        int start;
        int index = 8;
        year += index;

        // year / 12 is integer division, so the floor acts on an already truncated value. For
        // non-negative years this is year mod 12.
        start = year - (int) Math.floor(year / 12) * 12;

        for (Zodiac zodiac : Zodiac.values()) {
            if (zodiac.code == start)
                return zodiac;
        }

        // Reached only when no Zodiac has the computed code.
        return Zodiac.RAT;
    }

    /**
     * Injects a fragment with Dagger's Android injector. The nearest enclosing fragment that is a
     * HasAndroidInjector is used first, then the host activity, then its Application. If none
     * qualifies, IllegalArgumentException is thrown.
     */
    public static void injectFragment(Fragment fragment) {
        requireNonNull(fragment, "fragment");
        // look for an injector in the parent fragments, then the activity and the application
        Fragment parentFragment = fragment;
        HasAndroidInjector injectorOwner;
        // Each pass moves one level up the parent chain. A null parent means the top has been
        // reached, and the search turns to the activity.
        while (true) {
            parentFragment = parentFragment.getParentFragment();
            if (parentFragment == null) {
                Activity activity = fragment.getActivity();
                if (activity instanceof HasAndroidInjector) {
                    injectorOwner = (HasAndroidInjector) activity;
                } else {
                    if (!(activity.getApplication() instanceof HasAndroidInjector)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                fragment.getClass().getCanonicalName()));
                    }
                    injectorOwner = (HasAndroidInjector) activity.getApplication();
                }
                break;
            }
            // Only ancestors are tested; the fragment itself is never used as its own injector
            // owner.
            if (parentFragment instanceof HasAndroidInjector) {
                injectorOwner = (HasAndroidInjector) parentFragment;
                break;
            }
        }
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            String.format("An injector for %s was found in %s", fragment.getClass().getCanonicalName(),
                    injectorOwner.getClass().getCanonicalName());
        }
        AndroidInjector<Object> injector = injectorOwner.androidInjector();
        // Fails with a NullPointerException that names the owner's class when androidInjector()
        // returns null, before inject is reached.
        checkNotNullFormatted(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
        injector.inject(fragment);
    }

    /**
     * Rethrows errors that must not be swallowed: VirtualMachineError (such as OutOfMemoryError),
     * ThreadDeath and LinkageError. Any other throwable returns normally so the caller can handle
     * it.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        } else if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        } else if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /**
     * Adds the error to the error collection and emits the collected error once;
     * an error that cannot be added is reported as undeliverable.
     *
     * @param s       the observer to emit to.
     * @param error   the error to add
     * @param wip     the wip counter.
     * @param errors  the error collection object
     */
    public static void emitError(Observer<?> s, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        // addThrowable fails once the collection has been terminated, meaning a terminal signal
        // was already taken. The error then cannot reach s and goes to reportError instead.
        if (ExceptionHelper.addThrowable(errors, error)) {
            // Only the caller that moves wip from 0 to 1 emits. Later calls see a non-zero value,
            // which keeps onError or onComplete from being delivered twice.
            if (wip.getAndIncrement() == 0) {
                s.onError(ExceptionHelper.terminate(errors));
            }
        } else {
            reportError(error);
        }
    }

    /**
     * Sends an error with no receiver to the current thread's uncaught exception handler after
     * printing its stack trace.
     */
    public static void reportError(Throwable ex) {
        // A null error is replaced by a NullPointerException. Common bug types pass through as
        // they are, and every other throwable is wrapped in UndeliverableException so its origin
        // is clear.
        if (ex == null) {
            ex = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else
        if (!(ex instanceof OnErrorNotImplementedException || ex instanceof MissingBackpressureException
                || ex instanceof IllegalStateException || ex instanceof NullPointerException
                || ex instanceof IllegalArgumentException || ex instanceof CompositeException)) {
            ex = new UndeliverableException(ex);
        }

        ex.printStackTrace();

        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();

        handler.uncaughtException(currentThread, ex);
    }

    /**
     * Emits the collected error, or completion if there is none, to the given observer once.
     *
     * @param s       the observer to emit to.
     * @param wip     the wip counter.
     * @param errors  the error collection object
     */
    public static void emitComplete(Observer<?> s, AtomicInteger wip, AtomicThrowable errors) {
        // Shares wip with emitError, so whichever of the two runs first decides the one terminal
        // signal. terminate hands back the collected error, or null when none was added.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = ExceptionHelper.terminate(errors);
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }
    }

    /**
     * Subtracts n delivered items from the outstanding request in a compare-and-set loop and
     * returns the new amount. For example, requested 5 and n 3 leave 2.
     */
    public static long produced(AtomicLong requested, long n) {
        long current;
        long update;
        do {
            current = requested.get();
            // Long.MAX_VALUE means an unbounded request and is never decreased.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - n;
            // Delivering more than was requested is reported, not thrown, and the count is clamped
            // to 0. For example, requested 2 and n 3 give -1, which becomes 0.
            if (update < 0L) {
                reportError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
        } while (!requested.compareAndSet(current, update));
        return update;
    }

    /**
     * Adds n to the outstanding request with a compare-and-set loop and returns the value from
     * before the addition, so a caller can tell whether the count was 0.
     */
    public static long addRequested(AtomicLong requested, long n) {
        long current;
        long update;
        do {
            current = requested.get();
            update = Long.MAX_VALUE;
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // A sum past Long.MAX_VALUE wraps negative, so a negative sum leaves update at
            // MAX_VALUE. For example, MAX_VALUE - 1 plus 5 becomes MAX_VALUE, and from then on it
            // stays unbounded.
            long sum = current + n;
            // capped at Long.MAX_VALUE on overflow
            if (sum >= 0L) {
                update = sum;
            }
        } while (!requested.compareAndSet(current, update));
        return current;
    }

    /**
     * Returns a new Disposable that runs RxJava's no-op runnable when disposed. Each call creates
     * a fresh instance whose isDisposed state can change.
     */
    public static Disposable emptyDisposable() {
        Runnable run = Functions.EMPTY_RUNNABLE;
        ObjectHelper.requireNonNull(run, "run is null");
        return Disposables.fromRunnable(run);
    }

    /**
     * Deletes a file or a directory tree depth-first, children before their parent. It returns
     * false for null or for a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursively(File directory) {
        if (directory != null && directory.isDirectory()) {
            String[] children = directory.list();
            // The first child that cannot be deleted stops the walk. Entries already removed stay
            // removed, and the directory itself is kept.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(directory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return directory.delete();
        } else if (directory!= null && directory.isFile()) {
            return directory.delete();
        } else {
            return false;
        }
    }

    /**
     * Adds up the byte lengths of all regular files under the directory, descending into
     * subdirectories; directory entries themselves count zero.
     */
    public static long directorySize(File directory) {
        long length = 0;
        for (File file : directory.listFiles()) {
            if (file != null && file.isDirectory()) length += directorySize(file);
            else if(file != null && file.isFile()) length += file.length();
        }
        return length;
    }

    /**
     * Reads device calendar instances whose start lies in [startDate, endDate] and returns them
     * sorted. Events with a recurrence rule are expanded into one CalendarEvent per occurrence up
     * to endDate.
     */
    public static ArrayList<CalendarEvent> queryEvents(Context context, Calendar startDate, Calendar endDate) {
        ContentResolver cr = context.getContentResolver();

        // The Instances URI takes the range start and end as two path segments, in that order; the
        // provider uses them to choose which instances to return.
        Uri.Builder eventsUriBuilder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(eventsUriBuilder, startDate.getTimeInMillis());
        ContentUris.appendId(eventsUriBuilder, endDate.getTimeInMillis());
        Uri eventsUri = eventsUriBuilder.build();

        // Additionally keeps only instances that start inside the range and belong to visible
        // calendars.
        String selection = "dtstart >= " + startDate.getTimeInMillis() + " and " +
                "dtstart" + " <= " + endDate.getTimeInMillis() + " and " +
                "visible" + " = 1";

        String[] projection = new String[] {
                CalendarContract.Instances.EVENT_ID,
                CalendarContract.Instances.UID_2445,
                CalendarContract.Instances.TITLE,
                CalendarContract.Instances.DESCRIPTION,
                CalendarContract.Instances.DISPLAY_COLOR,
                CalendarContract.Instances.EVENT_LOCATION,
                CalendarContract.Instances.DTSTART,
                CalendarContract.Instances.DTEND,
                CalendarContract.Instances.ALL_DAY,
                CalendarContract.Instances.DURATION,
                CalendarContract.Instances.RRULE,
                CalendarContract.Instances.RDATE,
                CalendarContract.Instances.EXRULE,
                CalendarContract.Instances.EXDATE
        };
        // The order requested is start time ascending; the result is sorted again at the end
        // anyway, once expanded occurrences have been added.
        Cursor events = cr.query(eventsUri, projection, selection, null, CalendarContract.Instances.DTSTART + " ASC");

        ArrayList<CalendarEvent> allEvents = new ArrayList<>();

        // Column indexes below follow the order of the projection array, so adding a column or
        // reordering it means updating every getX index.
        while ((events != null) && events.moveToNext()) {
            long eventId = events.getLong(0);
            long uid = events.getLong(1);
            String title = events.getString(2);
            String description = events.getString(3);
            int colorValue;
            // If reading the display colour throws IllegalArgumentException, a light green
            // fallback is used, and the message or "no message" is passed along with the context.
            try {
                colorValue = events.getInt(4);
            } catch (IllegalArgumentException ex) {
                colorValue = ContextCompat.getColor(context, android.R.color.holo_green_light);
                if (!TextUtils.isEmpty(ex.getMessage())) {
                    b.l.b.b.f.k.o_2.E(context, "Error", "CalendarEventUtil (displayColor) - " + ex.getMessage());
                } else {
                    b.l.b.b.f.k.o_2.E(context, "Error", "CalendarEventUtil (displayColor) - no message");
                }
            }
            String location = events.getString(5);
            long startTime = events.getLong(6);
            long endTime = events.getLong(7);
            int isAllDay = events.getInt(8);
            String duration = events.getString(9);
            String rrule = events.getString(10);
            String rdate = events.getString(11);
            String exrule = events.getString(12);
            String exdate = events.getString(13);

            // Only rows with a non-empty RRULE are expanded; every other row becomes exactly one
            // event with its stored times.
            if (rrule != null && !rrule.isEmpty()) {
                boolean eventExists = false;
                // The provider returns one row per instance of a recurring event. Expansion runs
                // only for the first row of each event id, so later rows of the same event do not
                // repeat the occurrences.
                for (int i = 0; i < allEvents.size(); i++) {
                    if (allEvents.get(i).eventId == eventId) {
                        eventExists = true;
                        break;
                    }
                }
                if (!eventExists) {
                    try {
                        // The rule is expanded from this row's own start time, and occurrences are
                        // produced in time order.
                        RecurrenceRule rule = new RecurrenceRule(rrule);
                        DateTime dtStart = new DateTime(startTime);

                        long windowEnd = endDate.getTimeInMillis();

                        RecurrenceRuleIterator it = rule.iterator(dtStart);
                        String uuid = UUID.randomUUID().toString();
                        // rules without an end are limited to a fixed number of instances
                        int maxInstanceCount = 1000;
                        // The instance cap counts down only for rules with neither UNTIL nor
                        // COUNT, because the || stops evaluation before the decrement when either
                        // is set. An open-ended rule therefore yields at most 1000 occurrences.
                        while (it.hasNext() &&
                                (rule.getUntil() != null || rule.getCount() != null || maxInstanceCount-- > 0)) {
                            DateTime nextInstance = it.nextDateTime();
                            // Occurrences come in ascending order, so the first one past endDate
                            // ends the expansion.
                            if (nextInstance.getTimestamp() > windowEnd) {
                                break; // this occurrence is out of range
                            }

                            Timber.tag("Calendar1");

                            Timber.d(uuid + " Repetitive Event Next Instance: " + nextInstance.toString());

                            // c holds the series' first start in local time; its hour of day is
                            // compared with the zone offset below.
                            Calendar c = Calendar.getInstance();
                            c.setTimeInMillis(startTime);

                            long currentInstance = nextInstance.getTimestamp();
                            // Every occurrence gets an end 5,000 ms after its start, whatever the
                            // event's real duration or DTEND.
                            long currentInstanceEnd = nextInstance.getTimestamp() + 5000;

                            // Moves an occurrence by one day when the zone's raw offset in whole
                            // hours is larger than the local start hour. For example, at UTC+10
                            // (36,000,000 ms, so 10 hours) an event starting at 08:00 is moved
                            // back a day. At UTC-5 a start hour above 19 moves it forward a day.
                            TimeZone tz = TimeZone.getDefault();
                            if (tz.getRawOffset() > 0) {
                                if (tz.getRawOffset() / (1000 * 60 * 60) > c.get(Calendar.HOUR_OF_DAY)) {
                                    currentInstance -= TimeUnit.DAYS.toMillis(1);
                                    currentInstanceEnd -= TimeUnit.DAYS.toMillis(1);
                                }
                            } else {
                                // For zero or negative offsets the test is offset hours plus 24
                                // against the start hour. At UTC 0 the test is 24 < hour, which no
                                // hour meets, so nothing moves.
                                if (tz.getRawOffset() / (1000 * 60 * 60) + 24 < c.get(Calendar.HOUR_OF_DAY)) {
                                    currentInstance += TimeUnit.DAYS.toMillis(1);
                                    currentInstanceEnd += TimeUnit.DAYS.toMillis(1);
                                }
                            }
                            allEvents.add(new CalendarEvent(
                                    eventId,
                                    uid,
                                    title,
                                    description,
                                    colorValue,
                                    location,
                                    currentInstance,
                                    currentInstance,
                                    currentInstanceEnd,
                                    currentInstanceEnd,
                                    isAllDay,
                                    duration,
                                    rrule,
                                    rdate,
                                    exrule,
                                    exdate
                            ));
                        }
                    } catch (InvalidRecurrenceRuleException e) {
                        // A rule that cannot be parsed or iterated is logged and reported, and its
                        // event is dropped. Occurrences already added before the failure stay in
                        // the list.
                        e.printStackTrace();
                        b.l.b.b.f.k.o_2.D(e);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        b.l.b.b.f.k.o_2.D(e);
                    }
                }
            } else {
                // Non-recurring rows keep their stored start and end; start and end are each
                // passed twice, in the same places where occurrences repeat currentInstance and
                // currentInstanceEnd.
                allEvents.add(new CalendarEvent(
                        eventId,
                        uid,
                        title,
                        description,
                        colorValue,
                        location,
                        startTime,
                        startTime,
                        endTime,
                        endTime,
                        isAllDay,
                        duration,
                        rrule,
                        rdate,
                        exrule,
                        exdate
                ));
            }
        }
        // The cursor is closed only after every row has been read. It may be null when the
        // provider returns nothing, which the loop condition above also handles.
        if (events != null) {
            events.close();
        }
        //sort
        Collections.sort(allEvents);

        return allEvents;
    }

    /**
     * Calls the supplier and returns its Scheduler, which must not be null.
     */
    public static Scheduler callSchedulerNonNull(Callable<Scheduler> scheduler) {
        try {
            Scheduler result = scheduler.call();
            // A null result throws a NullPointerException inside the try, so it also goes through
            // wrapOrThrow below.
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
            return result;
        } catch (Throwable ex) {
            // wrapOrThrow rethrows Errors, returns RuntimeExceptions unchanged and wraps checked
            // exceptions in a RuntimeException, so this method declares no checked exceptions.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Unboxes the list in order into a new array. A null list gives null, and a null element
     * throws NullPointerException when it is unboxed.
     */
    public static int[] toIntArray(List<Integer> list) {
        if (list == null) {
            return null;
        }

        final int n = list.size();
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * Copies the list into an int array and sorts it only if needed. A null list gives null.
     */
    public static int[] toSortedIntArray(List<Integer> list) {
        if (list == null) {
            return null;
        }

        final int n = list.size();
        int[] result = new int[n];

        int max = Integer.MIN_VALUE;
        boolean sorted = false;
        for (int i = 0; i < n; i++) {
            int x = list.get(i);
            // The flag becomes true as soon as any element is smaller than the one before it; the
            // first element cannot set it because max starts at Integer.MIN_VALUE. For example,
            // [1, 3, 2] sets it at 2 and is sorted to [1, 2, 3], while [1, 2, 3] skips the sort.
            sorted |= (max > x);
            max = x;
            result[i] = x;
        }
        if (sorted) {
            Arrays.sort(result);
        }

        return result;
    }

    /**
     * Throws IllegalStateException with the class's canonical name and " must be set" when the
     * object is null; the object is not returned.
     */
    public static <T> void checkNotNullOfType(T object, Class<T> tClass) {
        if (object == null) {
            throw new IllegalStateException(tClass.getCanonicalName() + " must be set");
        }
    }

    /**
     * Returns the reference unchanged, or throws NullPointerException whose message is
     * String.valueOf of errorMessage, so a null message becomes "null".
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Same check as checkNotNull, but the message must already be a String and is used exactly as
     * given.
     */
    public static <T> T requireNonNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Returns the reference when it is non-null. Otherwise it throws NullPointerException with the
     * single %s in the template replaced by arg. The template is checked only on that null path.
     */
    public static <T> T checkNotNullFormatted(T reference, String errorMessageTemplate, Object arg) {
        if (reference == null) {
            // A template with no %s is a usage error and gives IllegalArgumentException instead of
            // the null-pointer error.
            if (!errorMessageTemplate.contains("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
            }
            // Equal first and last indexes mean exactly one %s; two or more fall through to the
            // IllegalArgumentException below.
            if (errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
                // A Class argument shows as its canonical name, so "%s.androidInjector() returned
                // null" with a class argument reads as the fully qualified class name followed by
                // that text.
                String argString = arg instanceof Class ? ((Class<?>) arg).getCanonicalName() : String.valueOf(arg);
                throw new NullPointerException(errorMessageTemplate.replace("%s", argString));
            }
            throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
        }
        return reference;
    }

    /**
     * Builds a service provider through its public no-argument constructor. Failures, including a
     * ClassCastException from asSubclass when the class does not implement the service, are
     * wrapped in ServiceConfigurationError with the provider's name.
     */
    public static <T> T newProviderInstance(Class<?> providerClass, Class<T> serviceClass) {
        try {
            return providerClass.asSubclass(serviceClass).getConstructor().newInstance();
        } catch (Exception e) {
            throw new ServiceConfigurationError("Provider " + providerClass.getName() + " could not be instantiated.", e);
        }
    }

    /**
     * Sets a reflected field. IllegalAccessException is caught, while other runtime failures from
     * Field.set still propagate.
     */
    public static void setFieldValue(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            // inaccessible fields are left unchanged
        }
    }

    public static <T> Class<T> javaObjectType(KClass<T> kClass) {
        // Reads the Java class behind a Kotlin KClass; on the JVM, Kotlin's class references
        // implement ClassBasedDeclarationContainer.
        Class type = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!type.isPrimitive()) {
            return type;
        }
        // map primitive classes to their boxed types
        switch (type.getName()) {
            case "double":
                type = Double.class;
                break;
            case "int":
                type = Integer.class;
                break;
            case "byte":
                type = Byte.class;
                break;
            case "char":
                type = Character.class;
                break;
            case "long":
                type = Long.class;
                break;
            case "void":
                type = Void.class;
                break;
            case "boolean":
                type = Boolean.class;
                break;
            case "float":
                type = Float.class;
                break;
            case "short":
                type = Short.class;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Returns the character at index, or null when the index is negative or at least the sequence
     * length; the sequence itself must not be null.
     */
    public static Character getOrNull(CharSequence sequence, int index) {
        return index >= 0 && index <= sequence.length() - 1 ? Character.valueOf(sequence.charAt(index)) : null;
    }

    /**
     * Returns the last value a progression from start toward end with the given step actually
     * reaches. For example, start 0, end 10, step 3: (10 mod 3) - (0 mod 3) = 1, so end becomes 9
     * (0, 3, 6, 9). An empty progression returns end unchanged.
     */
    public static int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // The reduction is taken modulo step again so that a negative difference wraps
                // into [0, step). For example, start 2, end 10, step 3 gives (1 - 2) mod 3 = 2, so
                // the last element is 8.
                end -= positiveMod(positiveMod(end, step) - positiveMod(start, step), step);
            }
        } else {
            // Inside this branch step is at most 0, so this test catches exactly a zero step.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int increment = -step;
                // Negative steps count down. For example, start 10, end 0, step -3 uses increment
                // 3; (10 mod 3) - (0 mod 3) = 1 raises end to 1 (10, 7, 4, 1).
                end += positiveMod(positiveMod(start, increment) - positiveMod(end, increment), increment);
            }
        }
        return end;
    }

    /**
     * Remainder that lies in [0, divisor) for a positive divisor, unlike % which keeps the sign of
     * value. For example, -7 and 3 give -1 + 3 = 2.
     */
    public static int positiveMod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * Long version of positiveMod, with the same result range and sign handling.
     */
    public static long positiveModLong(long value, long divisor) {
        long remainder = value % divisor;
        return remainder < 0L ? remainder + divisor : remainder;
    }

    /**
     * Linear search that returns the index of the first equal element, or -1 when none matches or
     * the array is empty.
     */
    public static int indexOf(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rounds up to a power of two: 5 gives 1 << (32 - 29) = 8, and 8 stays 8 because 7 also has 29
     * leading zeros. For 1, value - 1 is 0 with 32 leading zeros, giving 1 << 0 = 1.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    /**
     * Clamps value into [minimumValue, maximumValue]. An inverted range throws
     * IllegalArgumentException even when value itself lies between the two limits.
     */
    public static float coerceIn(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    /* Packed layout: julian day << 36, month << 28, (year + 64) << 21, hour << 16, minute << 10, second << 4 */
    public static long packDate(int julianDay, int month, int year, int hour, int minute, int second) {
        // Field widths, low to high: the bottom 4 bits are unused, then second and minute take 6
        // bits each, hour 5, year + 64 takes 7, month 8 and julian day 18. The inputs are not
        // masked, so each must fit its field; a larger value runs into the field above it.
        return (julianDay + 0L) << 36 |
                (long) month << 28 |
                (year + 64L) << 21 |
                (long) hour << 16 |
                (long) minute << 10 |
                (long) second << 4;
    }

    /**
     * Extracts the 7-bit year field and removes the 64 offset, so a stored 69 reads back as 5 and
     * the readable range is -64 to 63.
     */
    public static int getYear(long packedTime) {
        return (int) ((packedTime & 0xfe00000L) >>> 21) - 64;
    }

    /**
     * Hour occupies 5 bits starting at bit 16, so stored values run from 0 to 31.
     */
    public static int getHour(long packedTime) {
        return (int) ((packedTime & 0x1f0000L) >>> 16);
    }

    /**
     * Month occupies the 8 bits from 28 to 35.
     */
    public static int getMonth(long packedTime) {
        return (int) ((packedTime & 0xff0000000L) >>> 28);
    }

    /**
     * Julian day occupies the 18 bits from 36 to 53.
     */
    public static int getJulianDay(long packedTime) {
        return (int) ((packedTime & 0x3ffff000000000L) >>> 36);
    }

    /**
     * Minute occupies the 6 bits from 10 to 15.
     */
    public static int getMinute(long packedTime) {
        return (int) ((packedTime & 0xfc00L) >>> 10);
    }

    /**
     * Second occupies the 6 bits from 4 to 9.
     */
    public static int getSecond(long packedTime) {
        return (int) ((packedTime & 0x3f0L) >>> 4);
    }

    /**
     * Clears the year field and writes y + 64 into it; every other field is kept.
     */
    public static long setYear(long packedTime, int y) {
        return (packedTime & ~0xfe00000L) | ((y + 64L) << 21);
    }

    public static long setMonth(long packedTime, int m) {
        return (packedTime & ~0xff0000000L) | ((long) m << 28);
    }

    /**
     * One mask covers bits 21 to 35, the year and month fields together, so both are replaced in a
     * single step.
     */
    public static long setMonthAndYear(long packedTime, int m, int y) {
        return (packedTime & ~0xfffe00000L) | ((long) m << 28) | ((y + 64L) << 21);
    }

    /**
     * Replaces only the 18-bit julian day field; as in packDate, jd must fit the field.
     */
    public static long setJulianDay(long packedTime, int jd) {
        return (packedTime & ~0x3ffff000000000L) | ((jd + 0L) << 36);
    }

    /**
     * Appends the last two decimal digits of x, zero-padded: 7 gives "07" and 123 gives "23".
     */
    public static void appendTwoDigits(StringBuilder builder, int x) {
        builder.append((char) ('0' + (x / 10) % 10));
        builder.append((char) ('0' + x % 10));
    }
}
