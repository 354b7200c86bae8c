/*
 * Handles a chosen language code: it launches SetLanguageCoroutine in the view model's scope and
 * sets the displayed language name from that same code.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.locale.LocaleHelper

/**
 * Called when user selects a language.
 * Applies it and updates the displayed language name.
 */
internal class LanguageSelectedHandler(private val viewModel: SettingsComposeViewModel): (String) -> Unit {
    override fun invoke(selectedLanguageCode: String) {
        viewModel.viewModelScope.launch {
            SetLanguageCoroutine(viewModel,selectedLanguageCode)
        }
        // Doesn't wait for the launched coroutine to finish, so the label is set whether or not
        // applying the language succeeds.
        val languageDisplayName = LocaleHelper.getLanguageDisplayName(
                viewModel.dataManager.getAppContext(),
                selectedLanguageCode
        )
        viewModel.languageName.update { languageDisplayName }
    }
}
