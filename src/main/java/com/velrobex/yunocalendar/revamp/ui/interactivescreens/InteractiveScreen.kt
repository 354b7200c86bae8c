package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import com.velrobex.yunocalendar.model.Region
import interactiveitems.InteractiveCategory
import interactiveitems.InteractiveItem
import io.MvpView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import composables.BackTopAppBar

/**
 * The interactive calendar's pages of the current year (InteractiveScreensActivity's pages: the
 * long weekends when the year has them, then its months), to pick from: the query keeps the pages
 * whose title holds it, a category chip keeps that kind of page, a tap hands the page to
 * onItemSelected. Back goes to onBack while enabled. When the pages cannot be read, callback.b
 * hears of it and a retry button reads them again (onRetry).
 */
@Composable
fun InteractiveScreen(
    enabled: Boolean,
    onBack: () -> Unit,
    onItemSelected: (InteractiveItem) -> Unit,
    onQueryChange: (String) -> Unit,
    onCategorySelected: (InteractiveCategory) -> Unit,
    onLinkClick: (String) -> Unit,
    onUrlClick: (String) -> Unit,
    onRetry: () -> Unit,
    onRegionSelected: (Region) -> Unit,
    callback: zm.a_2,
    mainView: MvpView?,
) {
    BackHandler(enabled, onBack)
    val context = LocalContext.current
    val year = remember { Calendar.getInstance().get(Calendar.YEAR) }
    var attempt by remember { mutableIntStateOf(0) }
    val pages by produceState<Result<List<InteractiveItem>>?>(null, attempt) {
        value = runCatching {
            withContext(Dispatchers.IO) { CalendarHelper.getMainScreenActionItems(context, year).map { InteractiveItem(it) } }
        }
    }
    var query by remember { mutableStateOf("") }
    var category by remember { mutableStateOf<InteractiveCategory?>(null) }
    Scaffold(
        topBar = {
            BackTopAppBar(year.toString(), onBack)
        },
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 16.dp)) {
            val result = pages ?: return@Column
            result.exceptionOrNull()?.let { error ->
                LaunchedEffect(error) { callback.b(error) }
                Text(stringResource(R.string.error_occurred))
                Button(onClick = { onRetry(); attempt++ }) { Text(stringResource(R.string.retry)) }
                return@Column
            }
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; onQueryChange(it) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                InteractiveCategory.entries.forEach { entry ->
                    FilterChip(
                        selected = category == entry,
                        onClick = {
                            category = if (category == entry) null else entry
                            onCategorySelected(entry)
                        },
                        label = { Text(stringResource(if (entry == InteractiveCategory.MONTHS) R.string.interactive_months else R.string.long_weekend)) },
                    )
                }
            }
            val shown = result.getOrThrow().filter {
                (category == null || it.category == category) && it.title.contains(query.trim(), ignoreCase = true)
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(shown) { item ->
                    Text(
                        item.title,
                        Modifier.fillMaxWidth().clickable { onItemSelected(item) }.padding(vertical = 12.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }
    }
}
