/*
 * Stores the given language code through the view model's data manager.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

internal suspend fun SetLanguageCoroutine(
    viewModel: SettingsComposeViewModel,
    language: String
) {
    viewModel.dataManager.setLanguageCode(language)
}
