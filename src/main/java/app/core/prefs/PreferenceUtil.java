package app.core.prefs;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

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

    /** "" for a key that was never stored. */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * The language the user chose ("preferredLanguageKey"), else the device's: the bare language,
     * with "_tw"/"_hk" appended for Taiwan and Hong Kong (e.g. "zh_tw").
     */
    public static String getPreferredLanguage(Context context) {
        String savedLanguage = getString(context, "preferredLanguageKey");
        if (!TextUtils.isEmpty(savedLanguage)) {
            return savedLanguage;
        }
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry().toLowerCase();
        if (country.contains("hk") || country.contains("tw")) {
            String replaced = language.replace("-", "_").replace("hk", "tw");
            return replaced.contains("_") ? replaced : replaced + "_" + country;
        }
        return language;
    }
}
