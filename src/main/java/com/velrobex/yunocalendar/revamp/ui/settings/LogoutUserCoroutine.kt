package com.velrobex.yunocalendar.revamp.ui.settings

import com.velrobex.yunocalendar.revamp.ui.main.MainView

/**
 * Logout the user via API call.
 *
 * Side effects:
 *   - Clears the saved user profile
 *   - Dismisses the view's dialogs (if a view is attached)
 */
internal suspend fun SettingsComposeViewModel.logoutUserViaApi() {
    try {
        // If this fetch throws, the dialogs are still dismissed but the saved profile is kept.
        dataManager.fetchCalendarVersion(1)

        // Dismiss any open dialogs
        val parentView = view as? MainView
        parentView?.dismissDialogs()

        // Clear the saved user profile
        dataManager.saveUserProfile(null)
    } catch (e: Exception) {
        val parentView = view as? MainView
        parentView?.dismissDialogs()
        handleError(e)
    }
}
