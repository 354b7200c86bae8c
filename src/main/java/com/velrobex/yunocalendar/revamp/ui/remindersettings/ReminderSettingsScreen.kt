package com.velrobex.yunocalendar.revamp.ui.remindersettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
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
import reminder.ReminderDaysItem

/**
 * The reminder settings (what ReminderSettingsFragment leaves shown): reminders on or off, through
 * ReminderSettingsPreferencesRepositoryImpl, and the days before a holiday to be reminded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderSettingsScreen(onBack: () -> Unit, dataStore: DataStore<Preferences>, modifier: Modifier = Modifier, view: MvpView?) {
    val context = LocalContext.current
    val repository = remember(dataStore) { ReminderSettingsPreferencesRepositoryImpl(context.applicationContext, dataStore) }
    val settings = repository.getReminderSettingsFlow().collectAsState(null, Dispatchers.Main).value
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.reminder_settings_title)) },
                navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.common_back)) } },
            )
        },
    ) { innerPadding ->
        if (settings != null) {
            Column(Modifier.fillMaxSize().padding(innerPadding)) {
                SwitchItem(R.string.pref_reminder_on_off_title, settings.reminderEnabled) {
                    scope.launch { repository.setReminderEnabled(it) }
                }
                ReminderDaysItem(dataStore, R.string.key_pref_reminder_days_to_remind, R.string.pref_reminder_days_to_remind_title,
                    R.array.pref_reminder_array_days_to_remind_values_default)
            }
        }
    }
}
