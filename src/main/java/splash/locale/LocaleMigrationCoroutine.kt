/*
 * Applies a chosen locale during splash. It passes the locale's language code to
 * dataManager.removeAccount, stores the locale through dataManager only below Android 13, sets
 * AppLocale.current, and finally resets settings.
 */
package splash.locale

import android.os.Build
import com.velrobex.yunocalendar.revamp.ui.splash.SplashViewModel
import iz.a_2
import java.util.Locale
import app.locale.LocaleHelper
import localization.AppLocale

class LocaleMigrationCoroutine(
    private val locale: Locale,
    private val viewModel: SplashViewModel,
) {

    suspend fun migrate() {
        // For example, Locale("pt", "BR") gives the tag "pt-BR".
        a_2.a("Setting locale: ${locale.toLanguageTag()}")
        viewModel.dataManager.removeAccount(
            LocaleHelper.toLanguageCode(
                locale
            )
        )
        // TIRAMISU is API 33, so on Android 13 and later the dataManager.setLocale step is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            viewModel.dataManager.setLocale(locale)
        }
        AppLocale.current = locale
        // Runs last, after AppLocale.current already holds the new locale.
        viewModel.dataManager.resetSettings()
    }
}
