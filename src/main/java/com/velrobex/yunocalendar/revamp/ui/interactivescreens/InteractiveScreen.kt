/*
 * Shows one year's interactive pages, loaded off the main thread through CalendarHelper, with a
 * header for the page and day named by the route. A query field and category chips narrow the
 * list, and a tap opens InteractiveScreensActivity. The page list is reloaded when the year or the
 * retry counter changes. The region for the bar's label is read once, in its own producer. Back,
 * from the system or from the bar, first reaches the BackHandler while enabled is true.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.purchase.CalendarHelper
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.model.Region
import interactiveitems.InteractiveCategory
import interactiveitems.InteractiveItem
import io.MvpView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale
import composables.BackTopAppBar

/**
 * The interactive calendar route (calendar/{year}/{data}[/{dayOfMonth}], read from arguments): the
 * route's page of that year (data: the month 1-12, or long-weekend) and day, then the year's pages
 * (InteractiveScreensActivity's pages: the long weekends when the year has them, then its months).
 * The query keeps the pages whose title holds it, a category chip keeps that kind of page, a tap
 * opens that page in InteractiveScreensActivity. Back goes back; while the host shows a dialog
 * (enabled) Back closes it. The route's page offers its birthdays, holidays and the reminder
 * settings, its day the almanac, a flight search and a new device-calendar event (keys yyyyMMdd);
 * the bar's region label calls onRegionTextClicked. When the pages cannot be read,
 * callback.onLoadError hears of it and a retry button reads them again.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InteractiveScreen(
    enabled: Boolean,
    onReminderSettingsClick: () -> Unit,
    onBirthdayClick: (InteractiveItem) -> Unit,
    onAlmanacClick: (String) -> Unit,
    onEventClick: (InteractiveCategory) -> Unit,
    onFindFlightClick: (String) -> Unit,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onRegionTextClicked: (Region) -> Unit,
    callback: InteractiveScreenCallback,
    mainView: MvpView?,
    arguments: Bundle? = null,
) {
    // While enabled, this handler takes Back before the screen is left. Because the bar's back
    // button also goes through the dispatcher, it dismisses dialogs too.
    BackHandler(enabled) { mainView?.dismissDialogs() }
    val context = LocalContext.current
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Remembered per arguments, so a route with a different year re-keys the page load below.
    val year = remember(arguments) { arguments?.getString("year")?.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR) }
    val data = arguments?.getString("data")
    // A missing or non-numeric day gives no day header.
    val dayOfMonth = arguments?.getString("dayOfMonth")?.toIntOrNull()
    var attempt by remember { mutableIntStateOf(0) }
    // Increasing attempt reruns the load. The state itself is not reset on a new key, so an
    // earlier error stays on screen until the new read finishes.
    val pages by produceState<Result<List<MainScreenActionItem>>?>(null, year, attempt) {
        value = runCatching { withContext(Dispatchers.IO) { CalendarHelper.getMainScreenActionItems(context, year) } }
    }
    // Read once when the screen is first shown. Until it completes, the bar has no region label.
    val region by produceState<Region?>(null) { value = (context.applicationContext as MyApplication).dataManager.getRegion() }
    var query by remember { mutableStateOf("") }
    var category by remember { mutableStateOf<InteractiveCategory?>(null) }
    Scaffold(
        topBar = {
            BackTopAppBar(year.toString(), { backDispatcher?.onBackPressed() }) {
                // Passes the region exactly as shown, so the callback receives the same value the
                // label was built from.
                region?.let { shown -> TextButton({ onRegionTextClicked(shown) }) { Text(stringResource(shown.stringResourceId)) } }
            }
        },
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 16.dp)) {
            // While the first load is running, the area under the bar stays empty.
            val result = pages ?: return@Column
            result.exceptionOrNull()?.let { error ->
                LaunchedEffect(error) { callback.onLoadError(error) }
                Text(stringResource(R.string.error_occurred))
                Button(onClick = { attempt++ }) { Text(stringResource(R.string.retry)) }
                return@Column
            }
            val all = result.getOrThrow()
            // An empty or blank query matches every title, and a null category keeps every kind,
            // so the list starts unfiltered.
            val shown = all.filter {
                val item = InteractiveItem(it)
                (category == null || item.category == category) && item.title.contains(query.trim(), ignoreCase = true)
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // The route's page and day, the query and the chips scroll with the pages.
                item {
                    Column {
                        val routePage = all.firstOrNull {
                            // "long-weekend…" picks the first page whose type is not 1. Otherwise
                            // data must be a month number matching a type-1 page's 0-based month
                            // plus one, so data "3" matches month 2. Any other data matches
                            // nothing, and no header is drawn.
                            if (data?.startsWith("long-weekend") == true) it.type != 1 else it.type == 1 && it.month + 1 == data?.toIntOrNull()
                        }
                        if (routePage != null) {
                            val routeItem = InteractiveItem(routePage)
                            // A day is only taken on a month page. An impossible date such as 31
                            // in a 30-day month throws in LocalDate.of and becomes null, so the
                            // title falls back to "page title year".
                            val day = dayOfMonth?.takeIf { routePage.type == 1 }
                                ?.let { runCatching { LocalDate.of(year, routePage.month + 1, it) }.getOrNull() }
                            Text(
                                day?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)) ?: "${routeItem.title} $year",
                                Modifier.padding(vertical = 8.dp),
                                style = MaterialTheme.typography.titleLarge,
                            )
                            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                if (day != null) {
                                    // Formatted with the US locale so the digits stay ASCII. 5
                                    // March 2024 gives "20240305", the yyyyMMdd form
                                    // FlightSearchActivity parses.
                                    val dateKey = String.format(Locale.US, "%04d%02d%02d", day.year, day.monthValue, day.dayOfMonth)
                                    OutlinedButton({ onAlmanacClick(dateKey) }) { Text(stringResource(R.string.almanac)) }
                                    OutlinedButton({ onFindFlightClick(dateKey) }) { Text(stringResource(R.string.find_flight)) }
                                    OutlinedButton({ onAddCalendarEventClick(dateKey) }) { Text(stringResource(R.string.add_event)) }
                                }
                                // These three buttons show for any route page, with or without a
                                // day.
                                OutlinedButton({ onBirthdayClick(routeItem) }) { Text(stringResource(R.string.birthdays)) }
                                OutlinedButton({ onEventClick(routeItem.category) }) { Text(stringResource(R.string.holidays)) }
                                OutlinedButton(onReminderSettingsClick) { Text(stringResource(R.string.reminder_settings_title)) }
                            }
                        }
                        OutlinedTextField(
                            value = query,
                            onValueChange = { query = it },
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // One chip per category. Tapping the selected chip clears the filter.
                            // MONTHS gets its own label and every other entry is labelled long
                            // weekend.
                            InteractiveCategory.entries.forEach { entry ->
                                FilterChip(
                                    selected = category == entry,
                                    onClick = { category = if (category == entry) null else entry },
                                    label = {
                                        Text(stringResource(if (entry == InteractiveCategory.MONTHS) R.string.interactive_months else R.string.long_weekend))
                                    },
                                )
                            }
                        }
                    }
                }
                items(shown) { page ->
                    Text(
                        page.displayText,
                        Modifier.fillMaxWidth()
                            .clickable { InteractiveScreensActivity.start(context, ArrayList(all), all.indexOf(page), false) }
                            .padding(vertical = 12.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }
    }
}
