package app.core.prefs;

import android.content.Context;

/**
 * The app's own preferences file (named after the package), where the data versions are kept.
 */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    /** Writes synchronously (commit), so a reader right after sees the value. */
    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
