/*
 * Shows the reminder settings in Compose: one switch backed by the reminder repository's flow, and
 * three days-ahead items that each read and write their own string set in the same DataStore. A
 * day is stored as its index in the shared entries array, written as a string, and daysSummary
 * turns a stored set back into labels. Both the screen and each item draw nothing until their
 * flow's first value arrives, since every collector starts from null.
 */
package com.velrobex.yunocalendar.revamp.ui.remindersettings

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.calendar.repo.ReminderSettingsPreferencesRepositoryImpl
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.ui.calendarsettings.SwitchItem
import io.MvpView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import composables.BackTopAppBar

/**
 * The reminder settings (what ReminderSettingsFragment leaves shown): reminders on or off, through
 * ReminderSettingsPreferencesRepositoryImpl, and the days before a holiday, a note's day or a
 * birthday to be reminded (the sets of days the reminder repository reads).
 */
@Composable
fun ReminderSettingsScreen(onBack: () -> Unit, dataStore: DataStore<Preferences>, modifier: Modifier = Modifier, view: MvpView?) {
    val context = LocalContext.current
    // Keyed on dataStore, so recomposition reuses one repository until a different store is
    // passed.
    val repository = remember(dataStore) { ReminderSettingsPreferencesRepositoryImpl(context.applicationContext, dataStore) }
    // Null until the flow emits, so the body below stays empty rather than showing a switch in a
    // guessed state.
    val settings = repository.getReminderSettingsFlow().collectAsState(null, Dispatchers.Main).value
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = modifier,
        topBar = {
            BackTopAppBar(stringResource(R.string.reminder_settings_title), onBack)
        },
    ) { innerPadding ->
        if (settings != null) {
            Column(Modifier.fillMaxSize().padding(innerPadding)) {
                SwitchItem(R.string.pref_reminder_on_off_title, settings.reminderEnabled) {
                    // The write runs in a coroutine, and the switch moves only when the flow emits
                    // the stored value.
                    scope.launch { repository.setReminderEnabled(it) }
                }
                // Each item gets its own key name, title and default array; all three label their
                // days from the same entries array.
                ReminderDaysItem(dataStore, R.string.key_pref_reminder_days_to_remind, R.string.pref_reminder_days_to_remind_title,
                    R.array.pref_reminder_array_days_to_remind_values_default)
                ReminderDaysItem(dataStore, R.string.key_pref_reminder_days_to_remind_notes, R.string.reminder_days_notes_title,
                    R.array.pref_reminder_array_days_to_remind_notes_values_default)
                ReminderDaysItem(dataStore, R.string.key_pref_reminder_days_to_remind_birthdays, R.string.reminder_days_birthdays_title,
                    R.array.pref_reminder_array_days_to_remind_birthdays_values_default)
            }
        }
    }
}

/**
 * A days-ahead setting: its title and the chosen days (ReminderSettingsFragment's summary: the
 * values sorted by number, their entries joined by ", "); a tap opens the days to tick, each tick
 * written to the store at once. A store with nothing written shows the default days.
 */
@Composable
internal fun ReminderDaysItem(dataStore: DataStore<Preferences>, @StringRes key: Int, @StringRes title: Int, @ArrayRes defaults: Int) {
    val entries = stringArrayResource(R.array.pref_reminder_array_days_to_remind)
    val keyName = stringResource(key)
    // The key is rebuilt only when the resource's string changes.
    val prefKey = remember(keyName) { stringSetPreferencesKey(keyName) }
    val defaultDays = stringArrayResource(defaults).toSet()
    // Before the first emission this returns and the item draws nothing. A stored set replaces the
    // defaults wholly: with nothing stored and defaults {"1","3"}, those two show; once any set is
    // stored, even an empty one, the defaults no longer apply.
    val days = dataStore.data.collectAsState(null, Dispatchers.Main).value?.let { it[prefKey] ?: defaultDays } ?: return
    val scope = rememberCoroutineScope()
    // Each item keeps its own open flag, so only the tapped item's dialog opens.
    var open by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().clickable { open = true }.padding(16.dp)) {
        Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
        Text(daysSummary(days, entries))
    }
    if (open) {
        AlertDialog(
            onDismissRequest = { open = false },
            confirmButton = { TextButton(onClick = { open = false }) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(stringResource(title)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    entries.forEachIndexed { index, entry ->
                        val day = index.toString()
                        Row(
                            Modifier.fillMaxWidth().toggleable(day in days) { checked ->
                                scope.launch {
                                    dataStore.edit {
                                        // The set is read again inside edit, so the tick applies
                                        // to what is stored at write time, not to the composed
                                        // days. With nothing stored the defaults are the base:
                                        // defaults {"1","3"} plus a tick on "2" stores
                                        // {"1","3","2"}.
                                        val stored = it[prefKey] ?: defaultDays
                                        it[prefKey] = if (checked) stored + day else stored - day
                                    }
                                }
                            },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // With no onCheckedChange the box only shows the state; the row's
                            // toggleable takes the tap, so the whole row is the target.
                            Checkbox(checked = day in days, onCheckedChange = null)
                            Text(entry)
                        }
                    }
                }
            },
        )
    }
}

/** The chosen days' entries, the values sorted by number ("2" before "10"); values past the entries are left out. */
internal fun daysSummary(days: Set<String>, entries: Array<String>): String =
    days.sortedBy { it.toInt() }.mapNotNull { entries.getOrNull(it.toInt()) }.joinToString(", ")
