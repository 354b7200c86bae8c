/*
 * Groups the four inputs that CalendarMonthContent reads to draw a month title. Only region has a
 * default, so callers must pass the other three.
 */
package calendarmonth

import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

import app.calendar.datamanager.DataResult

data class CalendarMonthTitleUiData(
    val region: Region? = null,
    val calMonthDataResult: DataResult<CalMonth>,
    val accountSettings: AccountSettings?,
    val languageCode: String
)
