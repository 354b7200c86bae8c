/*
 * Passes the account's calendar first day of week to the navigator's showTab.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class SyncFirstDayOfWeekAction(
    private val viewModel: Main2ViewModel
) : Function0<Unit> {
    override fun invoke() {
        val accountSettings = viewModel.accountSettings
        // Nothing happens unless both the account settings and the navigator are present.
        if (accountSettings != null) {
            val entryView = viewModel.navigator
            if (entryView != null) {
                val firstDayOfWeek = accountSettings.calendarFirstDayOfWeek
                entryView.showTab(firstDayOfWeek)
            }
        }
    }
}
