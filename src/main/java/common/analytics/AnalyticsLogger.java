package common.analytics;

import android.content.Context;

import b.l.b.b.f.k.o_2;

/**
 * Logs what the user does on a screen (category and action) to the app's analytics (o_2.E).
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void logEvent(Context context, String category, String action) {
        o_2.E(context, category, action);
    }
}
