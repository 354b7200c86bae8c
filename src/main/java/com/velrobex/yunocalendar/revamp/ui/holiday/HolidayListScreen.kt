package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velrobex.irelandcalendar.R
import io.MvpView
import java.util.Calendar
import composables.BackTopAppBar

/**
 * The holiday list route: this year's holidays from today on, under a bar whose back button goes
 * back (onBack); once the list shows, the host's dialog is hidden (onLoaded).
 */
@Composable
fun HolidayListScreen(onBack: () -> Unit, onLoaded: () -> Unit, modifier: Modifier = Modifier, view: MvpView?) {
    Scaffold(
        modifier = modifier,
        topBar = {
            BackTopAppBar(stringResource(R.string.holidays), onBack)
        },
    ) { innerPadding ->
        FestDayList(Calendar.getInstance().get(Calendar.YEAR), upcomingOnly = true, onRetry = {}, onLoaded = onLoaded,
            modifier = Modifier.fillMaxSize().padding(innerPadding))
    }
}
