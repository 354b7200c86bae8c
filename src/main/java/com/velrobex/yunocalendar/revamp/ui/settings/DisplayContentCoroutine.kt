/*
 * Fills the Settings screen's state flows from the data manager in one pass: the language name,
 * then the theme label, then the calendar data version fields and the update message.
 * SettingsScreenObserver launches it on ON_CREATE. It calls refreshCalendarInfo between the theme
 * step and the version step, and it stores the version strings in view-model properties before it
 * derives the update flag.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import android.text.TextUtils
import androidx.core.os.LocaleListCompat
import com.velrobex.irelandcalendar.R
import kotlinx.coroutines.flow.update
import app.locale.LocaleHelper
import log.DebugLogger
import text.UiText
import theme.ThemeHelper

/**
 * Loads the Settings screen labels into the appropriate StateFlows.
 */
internal suspend fun SettingsComposeViewModel.displayContent() {

    // -- 1. Language name ------------------------------------------------------------------------
    val appLocale = LocaleHelper.matchLocaleList(LocaleListCompat.create(dataManager.getLocale()))
    // Logs the stored locale next to its match among the app's locales; the match can print as
    // null.
    DebugLogger.log(
            "dataManager.getLocale(): " + dataManager.getLocale().toLanguageTag() + " AppLocale: " + appLocale?.toLanguageTag()
    )
    val context = dataManager.getAppContext()
    // Fall back to the stored locale when no app locale matches
    val resolvedLocale =
        LocaleHelper.matchLocaleList(LocaleListCompat.create(dataManager.getLocale())) ?: dataManager.getLocale()
    // The label is looked up from the language code of the resolved locale, using the app context.
    val languageDisplayName =
        LocaleHelper.getLanguageDisplayName(context, LocaleHelper.getLanguageCode(resolvedLocale))
    languageName.update { languageDisplayName }

    // -- 2. Theme label --------------------------------------------------------------------------
    val themeNameRes = ThemeHelper.getThemeNameRes(dataManager.getRegionCode())
    // The theme label is chosen from the region code, not from a stored theme choice.
    themeState.update { UiText.Resource(themeNameRes) }

    refreshCalendarInfo()

    // -- 3. Calendar data version state ----------------------------------------------------------
    val labelEvent = dataManager.observeLabelUpdates()!!
    // The !! throws a NullPointerException if no label event is returned.
    lastCheckDataDateTime = labelEvent.lastCheckDataDateTime
    availableCalendarDataVersion = labelEvent.availableCalendarDataVersion
    currentCalendarDataVersion = labelEvent.currentCalendarDataVersion

    // TextUtils.isEmpty is true for null or empty, so either case shows the default version
    // string.
    if (TextUtils.isEmpty(currentCalendarDataVersion)) {
        currentCalendarDataVersion = getString2(R.string.calendar_data_version_default)
    }

    // Tests the event's own field, so the property set above doesn't change which branch runs; in
    // both branches the second operand equals the displayed currentCalendarDataVersion.
    val isCalendarDataUpdated = if (TextUtils.isEmpty(labelEvent.currentCalendarDataVersion)) {
        !dataManager.isSameAccount(
                versionNumber1 = labelEvent.availableCalendarDataVersion,
                versionNumber2 = getString2(R.string.calendar_data_version_default),
        )
    } else {
        !dataManager.isSameAccount(
                versionNumber1 = labelEvent.availableCalendarDataVersion,
                versionNumber2 = labelEvent.currentCalendarDataVersion,
        )
    }

    val msg = if (isCalendarDataUpdated) {
        UiText.Resource(R.string.calendar_data_is_updated)
    } else {
        UiText.Resource(R.string.calendar_data_new_data_available)
    }
    // Message and flag go out together as one Pair, so collectors see them in a single emission.
    dataUpdateState.update {
        Pair(msg, isCalendarDataUpdated)
    }
}
