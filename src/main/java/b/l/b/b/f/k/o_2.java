package b.l.b.b.f.k;

import android.content.Context;
import android.content.res.Configuration;

import app.analytics.firebase.FirebaseAnalyticsTracker;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velrobex.irelandcalendar.R;

/**
 * The app's static helpers (analytics, ads, theme), each block added by the area whose screens
 * call it.
 */
public class o_2 {

    // --- promo

    /** Logs that a screen was opened. */
    public static void F(Context context, String screenName) {
        new FirebaseAnalyticsTracker().logScreen(context, screenName);
    }

    /** Logs a user action under a category. */
    public static void E(Context context, String category, String msg) {
        new FirebaseAnalyticsTracker().logEvent(context, category, msg);
    }

    // --- framework

    /** Reports a caught error to crash reporting. */
    public static void D(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /** Ad unit ids of the screens' banners. */
    public static final AdUnits f = new AdUnits();

    public static class AdUnits {

        public String getRegionAdditionalInfoBrateTixBannerId(Context context) {
            return context.getString(R.string.region_info_banner_ad_unit_id);
        }

        // --- notes

        /** The banner unit of the notes list (and the other screens that ask for this one). */
        public String a(Context context) {
            return context.getString(R.string.notes_banner_ad_unit_id);
        }

        // --- screens

        /** The native-ad unit of the solar-terms screen. */
        public String b(Context context) {
            return context.getString(R.string.solar_terms_native_ad_unit_id);
        }
    }

    // --- core

    /** Reports a caught error to crash reporting (as D). */
    public static void C(Throwable throwable) {
        D(throwable);
    }

    // --- calendar data

    /** The Remote Config value of the key as a number (e.g. "more_info", the More Info data version). */
    public static long t(String key) throws com.velrobex.remoteconfig.RemoteConfigException {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(key);
    }

    // --- notes

    /** Whether the screens are drawn in the dark theme (night mode), e.g. for the date picker. */
    public static boolean B(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    // --- start

    /** Whether AppCompat may load vector drawables from resources everywhere (the start passes false). */
    public static void x(boolean enabled) {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(enabled);
    }

    /** Starts Firebase with the app's own options, once per process. */
    public static void v(Context context) {
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(context);
        }
    }

    /** Starts analytics for the application. */
    public static void A(Context context) {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
    }

    /** The handler of RxJava errors that no subscriber takes: they go to crash reporting. */
    public static io.reactivex.functions.Consumer<Throwable> o() {
        return throwable -> D(throwable);
    }

    public static void y(io.reactivex.functions.Consumer<Throwable> handler) {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(handler);
    }

    /** The main-thread scheduler, posting asynchronous messages (no wait for the next frame). */
    public static io.reactivex.functions.Function<java.util.concurrent.Callable<io.reactivex.Scheduler>, io.reactivex.Scheduler> p() {
        return callable -> io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper(), true);
    }

    public static void z(io.reactivex.functions.Function<java.util.concurrent.Callable<io.reactivex.Scheduler>, io.reactivex.Scheduler> handler) {
        io.reactivex.android.plugins.RxAndroidPlugins.setInitMainThreadSchedulerHandler(handler);
    }

    /** The log tree: all logs in a debug run, else warnings and errors to crash reporting. */
    public static timber.log.Timber.Tree r(boolean debug) {
        if (debug) {
            return new timber.log.Timber.DebugTree();
        }
        return new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (priority >= android.util.Log.WARN && t != null) {
                    D(t);
                }
            }
        };
    }

    public static void w(timber.log.Timber.Tree tree) {
        timber.log.Timber.plant(tree);
    }

    /** The chosen theme ("light", "dark" or "default"). */
    public static String u(Context context) {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_pref_settings_screen_theme), "default");
    }

    /** Applies the theme as the night mode: light, dark, else the system's. */
    public static void a(String theme) {
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode("light".equalsIgnoreCase(theme)
                ? androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
                : "dark".equalsIgnoreCase(theme)
                ? androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
                : androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    // --- ads

    /** A new ad backend for a screen (AdMob); each screen keeps its own. */
    public static app.ads.AdProvider q() {
        return new app.ads.admob.AdMobProvider();
    }

    // --- settings

    /** Sets an analytics user property (e.g. the preferred language). */
    public static void G(Context context, String name, String value) {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).setUserProperty(name, value);
    }
}
