/*
 * Resolves the preferred language code. A value stored under "preferredLanguageKey" is returned
 * unchanged; otherwise one is derived from the device's default locale through LocaleHelper. A
 * derived value is not written back to the preferences.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.locale.LocaleHelper
import java.util.Locale

class PreferredLanguageLoader(
    private val prefs: Preferences,
    private val repository: LocalDataRepositoryImpl,
) {
    fun load(): String? {
        var language = prefs[stringPreferencesKey("preferredLanguageKey")]
        if (language == null) {
            val locale = Locale.getDefault()
            var languageTag = locale.toLanguageTag()
            // Hong Kong and Taiwan map to the "tw" language variant
            if (locale.country.lowercase().contains("hk") || locale.country.lowercase()
                    .contains("tw")
            ) {
                // Hong Kong and Taiwan locales are switched to underscore form before lookup, so
                // "zh-TW" becomes "zh_TW".
                languageTag = languageTag.replace("-", "_").replace("hk", "tw")
                if (!languageTag.contains("_")) {
                    languageTag = "${languageTag}_${
                        locale.country.lowercase()
                    }"
                }
            }
            // The tag is mapped to a Locale and back to a language code, so the result follows
            // LocaleHelper's mapping.
            return LocaleHelper
                .getLanguageCode(
                    LocaleHelper.getLocaleForLanguage(
                        languageTag
                    )
                )
        }
        return language
    }
}
