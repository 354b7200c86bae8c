/*
 * Lets the user change four calendar display settings kept in the account settings DataStore. The
 * screen collects the repository's settings flow and draws nothing under its bar until a first
 * value arrives. Each row then shows the stored value, and every change is written back through
 * the repository in a coroutine, so a row changes only when the flow emits again. The two list
 * rows share one options dialog, chosen by which string array is open.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarsettings

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.calendar.repo.AccountSettingsRepositoryImpl
import com.velrobex.irelandcalendar.R
import dialogs.DialogText
import dialogs.OptionsDialog
import io.MvpView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import composables.BackTopAppBar

/**
 * The calendar display settings (the items CalendarUiFragment leaves shown): first day of the
 * week and month layout, each chosen from its list, and the festival-picture and moon-phase
 * switches. Read from and written to the account settings store through
 * AccountSettingsRepositoryImpl; list values are 1-based, as the preferences store them.
 */
@Composable
fun CalendarSettingsScreen(
    onBack: () -> Unit,
    dataStore: DataStore<Preferences>,
    modifier: Modifier = Modifier,
    view: MvpView?,
) {
    val context = LocalContext.current
    // Keyed on dataStore, so the repository is built again only when a different store is passed,
    // not on every recomposition.
    val repository = remember(dataStore) { AccountSettingsRepositoryImpl(context.applicationContext, dataStore) }
    // The null initial value stands for "not read yet" and keeps the column below hidden until the
    // flow's first emission.
    val settings = repository.getAccountSettingsFlow().collectAsState(null, Dispatchers.Main).value
    val scope = rememberCoroutineScope()
    // Holds the array resource of the list whose dialog is open, or null when none is. The same id
    // later picks the dialog title and which setter runs.
    var openList by remember { mutableStateOf<Int?>(null) }
    Scaffold(
        modifier = modifier,
        topBar = {
            BackTopAppBar(stringResource(R.string.calendar_ui_settings_title), onBack)
        },
    ) { innerPadding ->
        if (settings != null) {
            Column(Modifier.fillMaxSize().padding(innerPadding)) {
                ListItem(R.string.pref_calendar_first_day_of_week_title, R.array.pref_calendar_first_day_of_week, settings.calendarFirstDayOfWeek) {
                    openList = R.array.pref_calendar_first_day_of_week
                }
                ListItem(R.string.pref_calendar_layout_orientation_title, R.array.pref_calendar_layout_orientation, settings.calendarStyle) {
                    openList = R.array.pref_calendar_layout_orientation
                }
                SwitchItem(R.string.pref_calendar_show_festival_image_title, settings.enableCalendarFestivalImage) {
                    // The switch's own state is not changed here: checked comes from settings, so
                    // the switch flips once the stored value is emitted back.
                    scope.launch { repository.setEnableCalendarFestivalImage(it) }
                }
                SwitchItem(R.string.pref_calendar_show_moon_phase_title, settings.enableCalendarMoonPhaseIcon) {
                    scope.launch { repository.setEnableCalendarMoonPhaseIcon(it) }
                }
            }
        }
    }
    // Drawn outside the Scaffold content, so the dialog can show over the bar whenever a list row
    // set openList.
    openList?.let { list ->
        OptionsDialog(
            title = DialogText.Res(
                if (list == R.array.pref_calendar_first_day_of_week) R.string.pref_calendar_first_day_of_week_title
                else R.string.pref_calendar_layout_orientation_title,
            ),
            options = stringArrayResource(list).map { DialogText.Plain(it) },
            onSelect = { index ->
                scope.launch {
                    // The dialog index is 0-based and the stored value 1-based. Picking the second
                    // entry stores 2, which ListItem shows as entries[1].
                    if (list == R.array.pref_calendar_first_day_of_week) repository.setCalendarFirstDayOfWeek(index + 1)
                    else repository.setCalendarStyle(index + 1)
                }
                openList = null
            },
            onDismissRequest = { openList = null },
        )
    }
}

/** A list setting: its title and the entry of its 1-based value. */
@Composable
internal fun ListItem(@StringRes title: Int, @ArrayRes entries: Int, value: Int, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
        // A stored value of 0, or one past the array's end, shows an empty line instead of
        // throwing.
        Text(stringArrayResource(entries).getOrElse(value - 1) { "" })
    }
}

/**
 * A title row with a trailing switch. The switch reports each toggle through onChange and shows
 * checked as given by the caller.
 */
@Composable
internal fun SwitchItem(@StringRes title: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
