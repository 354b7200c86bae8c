package com.velrobex.yunocalendar.revamp.ui.main

import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Takes the app's per-app language (the first of [locales]) into the data manager and the main
 * screen's language state; an empty list (the system language) changes nothing.
 */
class ApplyLocalesCoroutine(
    private val locales: LocaleListCompat,
    private val viewModel: Main2ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val locale = locales[0] ?: return
        viewModel.dataManager.setLocale(locale)
        viewModel.uiState.update { it.copy(language = locale.language, locale = locale) }
        viewModel.refreshUiState()
    }
}
