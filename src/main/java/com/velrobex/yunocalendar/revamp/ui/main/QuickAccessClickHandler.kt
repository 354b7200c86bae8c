/*
 * Turns a QuickAccessType tap into either a tab switch or a view action. Three types switch tabs.
 * Each one navigates to a route when it differs from the current one, calls the matching
 * view-model page setter with false, and then sets selectedTab to the same route string, so route
 * names and tab keys must stay identical. The other types call one method on the view model's view
 * and are skipped when the view is null.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import quickaccess.QuickAccessType

class QuickAccessClickHandler(
    private val navigator: NavHostController,
    private val viewModel: Main2ViewModel,
    private val selectedTab: MutableState<String>
) : (QuickAccessType) -> Unit {

    override fun invoke(type: QuickAccessType) {
        when (type) {
            QuickAccessType.SEE_YEAR -> {
                // Example: SEE_YEAR navigates to "years", calls setYearsPage(false), then marks
                // "years" as the selected tab.
                navigator.navigateIfDifferent("years")
                viewModel.setYearsPage(false)
                selectedTab.value = "years"
            }
            QuickAccessType.SETUP_SCHEDULE_FOR_YEAR -> {
                navigator.navigateIfDifferent("schedules")
                viewModel.setSchedulesPage(false)
                selectedTab.value = "schedules"
            }
            QuickAccessType.SETUP_HOLIDAY_LIST -> {
                navigator.navigateIfDifferent("discover")
                viewModel.setDiscoverPage(false)
                selectedTab.value = "discover"
            }
            else -> when (type) {
                QuickAccessType.SEE_HOLIDAY -> {
                    viewModel.view?.showHome()
                }
                QuickAccessType.SEE_ALL_HOLIDAYS -> {
                    viewModel.view?.scrollToTop()
                }
                QuickAccessType.SETUP_NOTE_IN_CALENDAR -> {
                    viewModel.view?.showEditor()
                }
                QuickAccessType.SETUP_NOTE_FOR_HOLIDAY -> {
                    viewModel.view?.showEventForm()
                }
                QuickAccessType.SEE_YEAR -> viewModel.view?.showRegionList()
                QuickAccessType.SETUP_SCHEDULE_FOR_YEAR -> viewModel.view?.showIntro()
                QuickAccessType.SETUP_HOLIDAY_LIST -> viewModel.view?.showTitle()
                else -> Unit
            }
        }
    }
}
