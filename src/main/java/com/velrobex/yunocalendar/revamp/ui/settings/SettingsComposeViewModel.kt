package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.lifecycle.ViewModel
import app.calendar.datamanager.DataManager
import io.MvpView
import kotlinx.coroutines.flow.MutableStateFlow
import text.UiText
import theme.ThemeHelper

/**
 * The settings route: the labels of the current choices and which choice dialog is open
 * ([state]: one of the STATE_ values, or null for none).
 */
class SettingsComposeViewModel(val dataManager: DataManager) : ViewModel() {
    var view: MvpView? = null

    val languageName = MutableStateFlow(dataManager.getLocale().displayLanguage)
    val themeState = MutableStateFlow<UiText>(UiText.Resource(ThemeHelper.getThemeNameRes(dataManager.getPreferredTheme())))
    val notificationState = MutableStateFlow<UiText?>(null)
    val state = MutableStateFlow<Int?>(null)

    fun setState(state: Int?) {
        this.state.value = state
    }

    fun handleError(e: Exception) {
        view?.showToast(e.message)
    }

    fun getString(resId: Int): String = dataManager.getAppContext().getString(resId)

    companion object {
        const val STATE_THEME = 1
    }
}
