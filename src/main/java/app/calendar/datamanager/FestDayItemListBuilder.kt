/*
 * Turns fest days into display items, taking the locale from the app's current one and the
 * context, language code and fest-day options from DataManagerImpl.
 */
package app.calendar.datamanager

import androidx.core.os.LocaleListCompat
import app.locale.LocaleHelper
import app.logging.AppLog
import app.util.LocaleListUtils
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.model.toFestDayItem
import java.util.Locale

// Sorts the fest days in place and turns them into items in the app locale.
class FestDayItemListBuilder(
    private val dataManagerImpl: DataManagerImpl
) {
    suspend operator fun invoke(festDays: List<FestDay>, region: Region): List<FestDayItem> {
        // Falls back to the default locale when LocaleHelper has none, and to English when no
        // preferred locale is chosen.
        val locale = LocaleListUtils.getPreferredLocale(
            LocaleListCompat.create(LocaleHelper.currentLocale ?: Locale.getDefault())
        ) ?: Locale.ENGLISH
        AppLog.debug("locale: ${locale.toLanguageTag()}")
        val languageCode = dataManagerImpl.getLanguageCode()
        AppLog.debug("languageCode: $languageCode")
        // Because of the cast, the caller's own list object is reordered too, by FestDay's natural
        // ordering.
        return (festDays as MutableList<FestDay>).apply {
            sort()
        }.map {
            it.toFestDayItem(
                dataManagerImpl.context,
                languageCode,
                locale,
                dataManagerImpl.getFestDayOptions()
            )
        }
    }
}
