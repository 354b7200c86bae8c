package reminder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.calendar.repo.AccountSettingsRepositoryImpl
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.ui.calendarsettings.SwitchItem
import io.MvpView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import composables.BackTopAppBar

/**
 * The home screen's upcoming sections (HomeScreenSettingsFragment's switches, with the notes and
 * birthdays the account settings also hold): each shown or hidden, read from and written to the
 * account settings store through AccountSettingsRepositoryImpl.
 */
@Composable
fun ReminderSection(onBack: () -> Unit, dataStore: DataStore<Preferences>, modifier: Modifier = Modifier, view: MvpView?) {
    val context = LocalContext.current
    val repository = remember(dataStore) { AccountSettingsRepositoryImpl(context.applicationContext, dataStore) }
    val settings = repository.getAccountSettingsFlow().collectAsState(null, Dispatchers.Main).value
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = modifier,
        topBar = {
            BackTopAppBar(stringResource(R.string.home_screen_settings_title), onBack)
        },
    ) { innerPadding ->
        if (settings != null) {
            Column(Modifier.fillMaxSize().padding(innerPadding)) {
                SwitchItem(R.string.pref_home_screen_show_upcoming_personal_events_title, settings.showPersonalEventsView) {
                    scope.launch { repository.setShowPersonalEventsView(it) }
                }
                SwitchItem(R.string.pref_home_screen_show_upcoming_festivals_title, settings.showFestivalsView) {
                    scope.launch { repository.setShowFestivalsView(it) }
                }
                SwitchItem(R.string.home_screen_show_upcoming_notes_title, settings.showNotesView) {
                    scope.launch { repository.setShowNotesView(it) }
                }
                SwitchItem(R.string.home_screen_show_upcoming_birthdays_title, settings.showBirthdayView) {
                    scope.launch { repository.setShowBirthdayView(it) }
                }
            }
        }
    }
}
