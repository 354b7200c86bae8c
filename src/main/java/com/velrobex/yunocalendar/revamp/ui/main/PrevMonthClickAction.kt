/*
 * Jumps the main view to the month before the device's current month. It loads that year's action
 * items from ReminderEvents for the stored country code and locale. It then picks the first entry
 * of type 1 whose zero-based month is the previous month. That entry's year and one-based month go
 * to MainView.showDate. If no entry matches or the view is null, nothing is shown.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import java.util.Calendar
import events.ReminderEvents

class PrevMonthClickAction(private val viewModel: Main2ViewModel) {
    suspend operator fun invoke() {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so adding 1 gives 1..12; for example, March yields 3.
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        if (month == 1) {
            // January: the previous month is December of the previous year
            val yearint = year - 1
            // Calendar.DECEMBER is 11, which matches the zero-based item.month compared in the
            // loop.
            val monthint = Calendar.DECEMBER
            val actionItems = ReminderEvents.getActionItems(viewModel.dataManager.getCountryCode(), viewModel.dataManager.locale, yearint)
            // i stays -1 when nothing matches. getOrNull(-1) then returns null, so no date is
            // shown.
            var i = -1
            var size = actionItems.size
            var x = 0
            while (x < size) {

                val item = actionItems[x]
                var reached: Boolean
                if (item.type != 1) reached = false
                else {
                    reached = item.month == monthint
                }
                if (reached) {i = x; break}
                else x++
            }


            val`is` = actionItems.getOrNull(i)
            if (`is` != null && `is`.type == 1) {
                (viewModel.view as MainView?)?.showDate(actionItems[i].year, actionItems[i].month + 1, -1)
            }
        } else {
            val calendar1 = Calendar.getInstance()
            val year1 = calendar1[Calendar.YEAR]
            val month1 = calendar1[Calendar.MONTH] + 1
            val actionItems = ReminderEvents.getActionItems(viewModel.dataManager.getCountryCode(), viewModel.dataManager.locale, year1)
            var i = -1
            var size = actionItems.size
            var x = 0
            while (x < size) {

                val item = actionItems[x]
                var reached: Boolean
                if (item.type != 1) reached = false
                else {
                    // month1 is one-based, so month1 - 2 is the previous month zero-based. For
                    // example, April (4) matches item.month 2, which is shown below as 3.
                    reached = item.month == month1 - 1 - 1
                }
                if (reached) {i = x; break}
                else x++
            }
            val `is` = actionItems.getOrNull(i)
            if (`is` != null && `is`.type == 1) {
                (viewModel.view as MainView?)?.showDate(actionItems[i].year, actionItems[i].month + 1, -1)
            }



        }
    }
}
