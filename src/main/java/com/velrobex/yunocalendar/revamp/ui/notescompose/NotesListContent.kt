/*
 * Lays out the notes screen from state alone: a top bar with Back, sort and add actions, one tab
 * per offered year, a search field, and a lazy list of month headers and note rows. Each input
 * only calls a callback; the view model changes the state, and the new state comes back in as
 * parameters.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notes.compose.NoteClickLambda
import app.notes.compose.NoteSelectLambda
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.NotesListItem

/** The notes of the selected year by month, with the year tabs, a search field, the order and add buttons. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
internal fun NotesListContent(
    notesListUiState: NotesListUiState,
    notesScreenUiState: NotesScreenUiState,
    onNoteClick: (CalendarNotes2) -> Unit,
    onNoteLongClick: (CalendarNotes2) -> Unit,
    onAddClick: () -> Unit,
    onSearch: (String) -> Unit,
    onSortClick: () -> Unit,
    onYearSelected: (Int) -> Unit,
    onRefresh: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.notes)) },
            navigationIcon = { TextButton(onClick = onBackClick) { Text(stringResource(R.string.common_back)) } },
            actions = {
                TextButton(onClick = onSortClick) { Text(stringResource(R.string.notes_sort)) }
                TextButton(onClick = onAddClick) { Text(stringResource(R.string.notes_add)) }
            },
        )
        val years = notesScreenUiState.years
        // If the selected year is not among the tabs, indexOf gives -1 and the index is coerced to
        // 0, so the indicator sits on the first tab while no tab is marked selected.
        ScrollableTabRow(selectedTabIndex = years.indexOf(notesScreenUiState.selectedYear).coerceAtLeast(0)) {
            years.forEach { year ->
                Tab(
                    selected = year == notesScreenUiState.selectedYear,
                    onClick = { onYearSelected(year) },
                    text = { Text(year.toString()) },
                )
            }
        }
        // The field shows the query held in state, so a keystroke changes the text only after it
        // comes back through onSearch; the list refilters on each keystroke.
        OutlinedTextField(
            value = notesScreenUiState.query,
            onValueChange = onSearch,
            label = { Text(stringResource(R.string.notes_search)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(8.dp),
        )
        // Tapping this message calls onRefresh. While the message shows, the list below has no
        // rows.
        if (notesListUiState.isEmpty) {
            Text(stringResource(R.string.notes_empty), Modifier.padding(16.dp).combinedClickable(onClick = onRefresh))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed only by position. A note row shows its day of the month, two spaces
            // and its text, so day 7 with the text Gym reads "7  Gym". Tap and long press go
            // through NoteClickLambda and NoteSelectLambda, built from the row, and headers take
            // no clicks.
            items(notesListUiState.items) { item ->
                when (item) {
                    is NotesListItem.Header ->
                        Text(item.title, Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), style = MaterialTheme.typography.titleSmall)
                    is NotesListItem.NoteItem ->
                        Text(
                            "${item.note.calendar.get(java.util.Calendar.DAY_OF_MONTH)}  ${item.note.notes}",
                            Modifier.fillMaxWidth()
                                .combinedClickable(onClick = NoteClickLambda(onNoteClick, item.note), onLongClick = NoteSelectLambda(item, onNoteLongClick))
                                .padding(16.dp, 12.dp),
                        )
                }
            }
        }
    }
}
