package com.velrobex.yunocalendar.revamp.ui.settings

import com.velrobex.yunocalendar.revamp.ui.main.MainView
import kotlinx.coroutines.flow.first

/**
 * Open the birthday change flow on the attached view.
 * Does nothing when no view is attached.
 */
internal suspend fun SettingsComposeViewModel.onChangeBirthdayClicked() {
    // Returns before reading settings when no MainView is attached.
    val parentView = view as? MainView ?: return
    // first() suspends until account settings emit one value.
    val accountSettings = dataManager.observeAccountSettings().first()
    parentView.openSettingsItem(
            selectedItem = accountSettings.calendarFirstDayOfWeek,
            listener = BirthdayChangeCallback(this),
    )
}
