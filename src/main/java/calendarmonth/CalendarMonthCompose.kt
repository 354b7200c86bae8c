/*
 * Draws a calendar month in two ways: a grid of day cells in a compact or full layout, and a month
 * title driven by a loaded data result. CalendarMonthComposeWithData unpacks a
 * CalendarMonthTitleUiData and passes it to CalendarMonthContent. That function fills the title
 * only when account settings exist and the result succeeded; every other state draws the title
 * with its default arguments. The grid composable calls its launch callback from a LaunchedEffect
 * and then picks one of the two grid layouts.
 */
package calendarmonth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import calendarcell.CalendarCellItem

import calendarui.CalendarMonthGrid
import calendarui.CalendarMonthTitle
import calendarui.CompactCalendarMonthGrid

import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

import logging.Logger

import app.calendar.datamanager.DataResult
import result.DataStatus

@Composable
fun CalendarMonthCompose(
    isCompact: Boolean,
    calendarCellItemList: List<CalendarCellItem>,
    onClick: (CalendarCellItem, Int) -> Unit,
    yearChineseZodiacIndex: Int,
    holidayGroupStringList: List<String> = emptyList(),
    showJawaDateLabel: Boolean,
    showWeeknumberMonthLines: Boolean,
    showSunOnLeft: Boolean,
    isSundayStartWeek: Boolean,
    languageCode: String,
    countryFlavor: String,
    targetAudienceFlavor: String,
    isMarginAcross: Boolean,
    isForEci: Boolean,
    isInChineseLanguage: Boolean,
    onLaunched: () -> Unit = {},
) {
    // Because the key is the constant true, the effect runs once when this composable enters
    // composition and does not restart on recomposition. Changed parameters therefore never call
    // onLaunched again.
    LaunchedEffect(true) {
        Logger.log("CalendarMonthCompose LaunchedEffect")
        onLaunched()
    }
    if (isCompact) {
        // Only the compact grid takes the zodiac index and the holiday group strings. The full
        // grid below gets the other twelve arguments in the same order, without those two.
        CompactCalendarMonthGrid(
            calendarCellItemList,
            onClick,
            yearChineseZodiacIndex,
            holidayGroupStringList,
            showJawaDateLabel,
            showWeeknumberMonthLines,
            showSunOnLeft,
            isSundayStartWeek,
            languageCode,
            countryFlavor,
            targetAudienceFlavor,
            isMarginAcross,
            isForEci,
            isInChineseLanguage
        )
    } else {
        CalendarMonthGrid(
            calendarCellItemList,
            onClick,
            showJawaDateLabel,
            showWeeknumberMonthLines,
            showSunOnLeft,
            isSundayStartWeek,
            languageCode,
            countryFlavor,
            targetAudienceFlavor,
            isMarginAcross,
            isForEci,
            isInChineseLanguage
        )
    }
}

@Composable
fun CalendarMonthContent(
    accountSettings: AccountSettings?,
    region: Region?,
    calMonthDataResult: DataResult<CalMonth>,
    languageCode: String,
    onClick: (CalMonth) -> Unit,
) {
    // Without settings, the label switches are unknown, so the default title is drawn whatever the
    // data status is.
    if (accountSettings != null) {
        when (calMonthDataResult.status) {
            DataStatus.SUCCESS -> {
                // A SUCCESS result is expected to carry data, and the !! throws a
                // NullPointerException if it does not.
                val calMonth = calMonthDataResult.data!!
                // The Chinese, Jawa, Hijri and Hindi label flags follow the account settings,
                // while the flavors and all other flags are fixed. yearKey becomes null when no
                // region is given.
                CalendarMonthTitle(
                    yearKey = region?.regionKey,
                    calMonth = calMonth,
                    languageCode = languageCode,
                    countryFlavor = "ireland",
                    targetAudienceFlavor = "general",
                    isCompact = false,
                    showWeeknumberMonthLines = false,
                    showJawaDateLabel = accountSettings.enableCalendarJawaDateLabel,
                    showChineseAndJawaColumnForJawaDate = false,
                    showChineseDateLabel = accountSettings.enableCalendarChineseDateLabel,
                    isForEci = false,
                    showHijriDateLabel = accountSettings.enableCalendarHijriDateLabel,
                    showIndianDateLabel = false,
                    showHindiDateLabel = accountSettings.enableHindiDateLabel,
                    onClick = { onClick(calMonth) }
                )
            }

            // Loading and error both draw the title with its defaults, so the two states look the
            // same here.
            DataStatus.LOADING -> {
                CalendarMonthTitle()
            }

            DataStatus.ERROR -> {
                CalendarMonthTitle()
            }
        }
    } else {
        CalendarMonthTitle()
    }
}

@Composable
fun CalendarMonthComposeWithData(
    data: CalendarMonthTitleUiData,
    onClick: (CalMonth) -> Unit,
) {
    CalendarMonthContent(
        accountSettings = data.accountSettings,
        calMonthDataResult = data.calMonthDataResult,
        languageCode = data.languageCode,
        region = data.region,
        onClick = onClick
    )
}
