package com.velrobex.yunocalendar.revamp.ui.holiday

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velrobex.irelandcalendar.R
import io.MvpView
import java.time.LocalDate
import java.util.Calendar
import composables.BackTopAppBar

/**
 * The holiday list route (holidays/{year}/{date}, read from arguments): that year's holidays from
 * that date on (yyyy-MM-dd; without arguments this year's from today), under a bar whose back
 * button goes back (onBack); once the list shows, the host's dialog is hidden (onLoaded).
 */
@Composable
fun HolidayListScreen(onBack: () -> Unit, onLoaded: () -> Unit, modifier: Modifier = Modifier, view: MvpView?, arguments: Bundle? = null) {
    val today = Calendar.getInstance()
    val year = arguments?.getString("year")?.toIntOrNull() ?: today.get(Calendar.YEAR)
    val since = arguments?.getString("date")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        ?.let { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth }
        ?: (today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH))
    Scaffold(
        modifier = modifier,
        topBar = {
            BackTopAppBar(stringResource(R.string.holidays), onBack)
        },
    ) { innerPadding ->
        FestDayList(year, since, onRetry = {}, onLoaded = onLoaded,
            modifier = Modifier.fillMaxSize().padding(innerPadding))
    }
}
