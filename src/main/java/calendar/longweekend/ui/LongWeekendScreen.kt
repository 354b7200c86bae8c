package calendar.longweekend.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.MyApplication
import composables.BackTopAppBar

/**
 * The long-weekends route of a year: the year's long weekends by month (YearView), in the app's
 * language when the data has it, else in the first language it has.
 */
@Composable
fun LongWeekendScreen(year: Int, onBack: () -> Unit) {
    val dataManager = (LocalContext.current.applicationContext as MyApplication).dataManager
    val languageCode = dataManager.getLanguageCode()
    val longWeekendYear by produceState<LongWeekendYear?>(null, year) {
        val localised = dataManager.getLongWeekendDataForYear(year, "", false)?.longWeekendData.orEmpty()
        value = (localised.firstOrNull { it.localeName.equals(languageCode, ignoreCase = true) } ?: localised.firstOrNull())?.data
    }
    Scaffold(
        topBar = {
            BackTopAppBar(year.toString(), onBack)
        },
    ) { innerPadding ->
        longWeekendYear?.let { YearView(Modifier.padding(innerPadding), it, languageCode) }
    }
}
