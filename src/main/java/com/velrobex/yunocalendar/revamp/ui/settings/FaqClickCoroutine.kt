/*
 * Opens the FAQ page in the in-app web view, building the path from the stored language code. For
 * example, "zh_tw" becomes "zh-tw", while codes other than the three listed pass through
 * unchanged.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import android.app.Activity
import com.velrobex.yunocalendar.activity.WebViewActivity

internal suspend fun FaqClickCoroutine(viewModel: SettingsComposeViewModel) {
    var currentLanguage = viewModel.dataManager.getLanguageCode()
    // Chinese language codes use a different form in the website path
    when (currentLanguage) {
        "zh_cn" -> {
            currentLanguage = "zh"
        }

        "zh_tw" -> {
            currentLanguage = "zh-tw"
        }

        "zh_hk" -> {
            currentLanguage = "zh-hk"
        }
    }

    val url = "https://holidays.example/$currentLanguage/faq"
    (viewModel.view as Activity?)?.let { WebViewActivity.startWithUrl(it, url) }
}
