/*
 * Stores the given theme name through the view model's data manager.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

internal suspend fun SetThemeCoroutine(
    viewModel: SettingsComposeViewModel,
    theme: String,
) {
    viewModel.dataManager.setPreferredTheme(theme)
}
