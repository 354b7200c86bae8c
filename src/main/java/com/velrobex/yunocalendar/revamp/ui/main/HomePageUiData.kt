/*
 * An immutable snapshot of home-page state that groups visibility flags for prompts and banners
 * with display text, permission and locale settings. As a data class, two snapshots are equal only
 * when every field matches, and a variant can be made with copy().
 */
package com.velrobex.yunocalendar.revamp.ui.main

import java.util.Locale
import text.UiText

data class HomePageUiData(
    val shouldShowAppUpdatePrompt: Boolean,
    val shouldShowDataUpdatePrompt: Boolean,
    val shouldShowReferralPrompt: Boolean,
    val referralPromptText: UiText?,
    val shouldShowNotificationPermissionPrompt: Boolean,
    val shouldShowSetupReminderPrompt: Boolean,
    val shouldShowRamadanScheduleBanner: Boolean,
    val shouldShowRamadanPrintBanner: Boolean,
    val shouldShowDiscoverBanner: Boolean,
    val shouldShowGenericPrintBanner: Boolean,
    val todayLabelText: String,
    val calendarMonthTitle: String,
    val prevNextButtonTextPair: Pair<String, String>,
    val hasCalendarPermission: Boolean,
    val languageCode: String,
    val locale: Locale,
    val isFirstDataLoaded: Boolean
)
