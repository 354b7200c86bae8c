package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velrobex.irelandcalendar.R
import io.MvpView
import java.util.Calendar

/**
 * The holiday list route: this year's holidays from today on, under a bar whose back button goes
 * back (onBack); once the list shows, the host's dialog is hidden (onLoaded).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HolidayListScreen(onBack: () -> Unit, onLoaded: () -> Unit, modifier: Modifier = Modifier, view: MvpView?) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.holidays)) },
                navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.common_back)) } },
            )
        },
    ) { innerPadding ->
        FestDayList(Calendar.getInstance().get(Calendar.YEAR), upcomingOnly = true, onRetry = {}, onLoaded = onLoaded,
            modifier = Modifier.fillMaxSize().padding(innerPadding))
    }
}
