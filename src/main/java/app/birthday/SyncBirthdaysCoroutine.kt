/*
 * Awaits the data manager's default response, then reads the last sync time; errors go to
 * handleError, and dialogs close in every case.
 */
package app.birthday

import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import com.velrobex.yunocalendar.revamp.ui.main.MainView

internal suspend fun BirthdayViewModel.syncBirthdaysCoroutine() {
    try {
        dataManager.awaitDefaultResponse()
        dataManager.lastSyncTime()
    } catch (e: Exception) {
        handleError(e)
    } finally {
        (view as MainView?)?.dismissDialogs()
    }
}
