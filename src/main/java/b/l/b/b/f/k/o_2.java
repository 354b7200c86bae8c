package b.l.b.b.f.k;

import android.content.Context;

import app.analytics.firebase.FirebaseAnalyticsTracker;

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
}
