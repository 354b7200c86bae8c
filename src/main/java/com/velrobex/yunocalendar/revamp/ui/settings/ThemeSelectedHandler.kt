package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import text.UiText
import theme.ThemeHelper

/**
 * Called when user selects a theme.
 * Applies it and updates the displayed theme name.
 */
internal class ThemeSelectedHandler(private val viewModel: SettingsComposeViewModel) : (String) -> Unit {
    override fun invoke(selectedTheme: String) {
        // SetThemeCoroutine runs asynchronously, so the new theme name can show before the theme
        // is applied.
        viewModel.viewModelScope.launch {
            SetThemeCoroutine(viewModel,selectedTheme)
        }
        val themeNameRes = ThemeHelper.getThemeNameRes(selectedTheme)
        viewModel.themeState.update { UiText.Resource(themeNameRes) }
    }
}
