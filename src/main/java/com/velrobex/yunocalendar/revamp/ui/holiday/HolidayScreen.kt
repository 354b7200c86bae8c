package com.velrobex.yunocalendar.revamp.ui.holiday

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.purchase.CalendarHelper
import calendar.util.CalendarUtil
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.MyApplication
import io.MvpView
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The holidays tab and route (holidays/{year}, read from arguments): one tab per year the app
 * offers (as MainHolidayActivity), opened at the route's year (else the current year), each showing
 * that year's holidays and festivals. A year that cannot be read offers a retry (onDataRefresh);
 * once a list shows, the host's dialog is hidden (notifyView).
 */
@Composable
fun HolidayScreen(onDataRefresh: () -> Unit, notifyView: () -> Unit, view: MvpView?, arguments: Bundle? = null) {
    val context = LocalContext.current
    val years = remember { CalendarUtil.yearList(context) }
    val opened = arguments?.getString("year")?.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR)
    var selected by rememberSaveable(opened) { mutableIntStateOf(maxOf(0, years.indexOf(opened))) }
    Column(Modifier.fillMaxSize()) {
        if (years.isNotEmpty()) {
            ScrollableTabRow(selectedTabIndex = selected) {
                years.forEachIndexed { index, year ->
                    Tab(selected = index == selected, onClick = { selected = index }, text = { Text(year.toString()) })
                }
            }
        }
        val year = years.getOrElse(selected) { opened }
        FestDayList(year, since = null, onRetry = onDataRefresh, onLoaded = notifyView)
    }
}

/**
 * A year's holidays (month <= 0 in HolidayListViewModel's terms: the whole year), filtered as the
 * View generation filters them; since (a day as yyyyMMdd) keeps the days from it on. While loading a
 * spinner shows; a failure shows the error and a retry button, which calls onRetry and reads the year again.
 */
@Composable
internal fun FestDayList(year: Int, since: Int?, onRetry: () -> Unit, onLoaded: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val dataManager = (context.applicationContext as MyApplication).dataManager
    var attempt by remember { mutableIntStateOf(0) }
    val result by produceState<Result<List<FestDay>>?>(null, year, since, attempt) {
        value = null
        value = runCatching {
            CalendarHelper.filterFestDays(ArrayList(dataManager.getFestYear(year).festDays.orEmpty()), context)
                .filter { since == null || it.year * 10000 + it.month * 100 + it.day >= since }
                .sorted()
        }
    }
    val festDays = result?.getOrNull()
    when {
        result == null -> CircularProgressIndicator(modifier.padding(16.dp))
        festDays == null -> Column(modifier.padding(16.dp)) {
            Text(stringResource(R.string.error_occurred))
            Button(onClick = { onRetry(); attempt++ }) { Text(stringResource(R.string.retry)) }
        }
        festDays.isEmpty() -> Text(stringResource(R.string.holiday_list_empty), modifier.padding(16.dp))
        else -> {
            LaunchedEffect(festDays) { onLoaded() }
            val language = dataManager.getLanguageCode()
            val format = remember { SimpleDateFormat(context.getString(R.string.holiday_list_item_date_format_pattern), CalendarHelper.getPreferredLocale(context)) }
            LazyColumn(modifier.fillMaxSize()) {
                items(festDays) { day ->
                    val date = Calendar.getInstance().apply { clear(); set(day.year, day.month - 1, day.day) }
                    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(CalendarUtil.getFestivalTitle(language, day), style = MaterialTheme.typography.titleMedium)
                        Text(format.format(date.time), style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}
