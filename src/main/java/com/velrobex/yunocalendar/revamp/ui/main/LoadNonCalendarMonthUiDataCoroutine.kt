/*
 * Loads the main screen's language, month data and adjacent-month labels on the IO dispatcher,
 * then raises the load-progress flags in a fixed order. uiState is changed only through
 * compareAndSet retry loops. Each loop copies the current state and changes just its own fields,
 * so a write from elsewhere makes the loop retry instead of being overwritten. Language fields are
 * set before refreshUiState and loadMonthData run. adjacentMonthTexts is published before the
 * three load flags turn true, and requestReview and loadRemainingUiData come last.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import utils.YearRangeUtils

class LoadNonCalendarMonthUiDataCoroutine(
    val viewModel: Main2ViewModel,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val language: String = viewModel.dataManager.getLanguageCode()
            val capitalFirstStringLocale: Locale = viewModel.dataManager.getLocale()
            val settingStateFlow = viewModel.uiState
            while (true) {
                val previousState = settingStateFlow.value
                val decision = viewModel.uiState.value.copy(
                    language = language,
                    locale = capitalFirstStringLocale,
                    isLanguageReady = true,
                )
                if (settingStateFlow.compareAndSet(previousState, decision)) {
                    break
                }
            }
            delay(200)
            viewModel.refreshUiState()
            // runBlocking holds this IO thread until loadMonthData returns, so the label building
            // and flags below never start before it finishes.
            runBlocking {
                viewModel.loadMonthData()
            }
            val noYearText: String? = null
            var calNextMonth: Calendar = Calendar.getInstance()
            // Calendar field 2 is MONTH, counted from 0, so adding 1 gives 1 to 12; field 1 is
            // YEAR.
            val month: Int = calNextMonth.get(2) + 1
            val year: Int = calNextMonth.get(1)
            // Index 0 of the parsed range is the lowest allowed year and index 1 the highest;
            // together they decide whether a year label is shown.
            val datePickerRange: IntArray = YearRangeUtils.parseYearRange(viewModel.dataManager.getYearRangeSetting())
            val minYear: Int = datePickerRange[0]
            val maxYear: Int = datePickerRange[1]
            calNextMonth = Calendar.getInstance()
            // Field 5 is DAY_OF_MONTH; pinning it to 1 stops a later month change made on the 31st
            // from rolling into the following month.
            calNextMonth.set(5, 1)
            val previousMonthText: String?
            val nextMonthText: String?
            if (month != 1) {
                if (month != 12) {
                    // For May, month is 5: MONTH set to 3 gives April and set to 5 gives June,
                    // each as the short name (style 1) uppercased with Locale.ROOT.
                    calNextMonth.set(2, month - 2)
                    previousMonthText =
                        calNextMonth.getDisplayName(2, 1, viewModel.dataManager.getLocale()).uppercase(Locale.ROOT)
                    calNextMonth.set(2, month)
                    nextMonthText =
                        calNextMonth.getDisplayName(2, 1, viewModel.dataManager.getLocale()).uppercase(Locale.ROOT)
                } else {
                    // In December the next entry is the following year, if it is within range.
                    val nextYear: Int = year + 1
                    // When maxYear equals the current year, the next label stays null; any larger
                    // maxYear gives the text of year + 1.
                    if (nextYear > maxYear) {
                        nextMonthText = noYearText
                    } else {
                        nextMonthText = (nextYear).toString()
                    }
                    // month - 2 is 10, which is November.
                    calNextMonth.set(2, month - 1 - 1)
                    previousMonthText =
                        calNextMonth.getDisplayName(2, 1, viewModel.dataManager.getLocale()).uppercase(Locale.ROOT)
                }
            } else {
                // In January the previous entry is the preceding year, if it is within range.
                val previousYear: Int = year - 1
                // Below minYear the previous label stays null instead of holding a year number.
                if (previousYear < minYear) {
                    previousMonthText = noYearText
                } else {
                    previousMonthText = (previousYear).toString()
                }
                calNextMonth.set(2, 1)
                nextMonthText =
                    calNextMonth.getDisplayName(2, 1, viewModel.dataManager.getLocale()).uppercase(Locale.ROOT)
            }
            val adjacentMonths: Pair<String?, String?> = Pair(previousMonthText, nextMonthText)
            val uiStateFlow = viewModel.uiState
            while (true) {
                val previousState = uiStateFlow.value
                val decisionKt = viewModel.uiState.value.copy(
                    adjacentMonthTexts = adjacentMonths,
                )
                if (uiStateFlow.compareAndSet(previousState, decisionKt)) {
                    // The 200 ms pause runs only once the update has succeeded.
                    delay(200)
                    break
                }
            }
            val initialLoadDone = viewModel.isInitialLoadDone
            while (true) {
                val previousInitial = initialLoadDone.value
                // isSecondaryLoadDone and isFinalLoadDone are set only inside this branch, so they
                // always turn true after isInitialLoadDone.
                if (initialLoadDone.compareAndSet(previousInitial, true)) {
                    val secondaryLoadDone = viewModel.isSecondaryLoadDone
                    while (true) {
                        val previousSecondary = secondaryLoadDone.value
                        if (secondaryLoadDone.compareAndSet(previousSecondary, true)) {
                            break
                        }
                    }
                    val finalLoadDone = viewModel.isFinalLoadDone
                    while (true) {
                        val previousFinal = finalLoadDone.value
                        if (finalLoadDone.compareAndSet(previousFinal, true)) {
                            break
                        }
                    }
                    // requestReview is skipped when navigator is null, and loading still goes on.
                    viewModel.navigator?.requestReview()
                    delay(200)
                    break
                }
            }
            viewModel.loadRemainingUiData()
        }
    }
}
