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
    }

    // --- core

    /** Reports a caught error to crash reporting (as D). */
    public static void C(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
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
}
