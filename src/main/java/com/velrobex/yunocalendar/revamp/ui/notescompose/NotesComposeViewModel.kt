/*
 * Drives the notes screen from two StateFlows. Each change to NotesScreenUiState makes
 * flatMapLatest drop the previous store subscription and observe the chosen year again, filtering
 * and grouping the notes into NotesListUiState. The dialog has its own flow: openDialog fills it,
 * edits copy it, and onDialogOk saves it through DataManager in viewModelScope.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.datamanager.DataManager
import app.notes.compose.AddEditNotesDialogUiData
import app.notes.compose.DeleteNoteCoroutine
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.NotesListItem
import com.velrobex.yunocalendar.revamp.ui.main.MainView
import io.MvpView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

/** The notes list of one year: its notes by month, search, order, and the add/edit/delete dialogs. */
data class NotesScreenUiState(
    val selectedYear: Int,
    val years: List<Int>,
    val query: String = "",
    val newestFirst: Boolean = false,
)

/**
 * isEmpty is also true for the initial value that stateIn starts with, so the empty-state text can
 * show before the store's first emission.
 */
data class NotesListUiState(val items: List<NotesListItem> = emptyList()) {
    val isEmpty: Boolean get() = items.isEmpty()
}

@OptIn(ExperimentalCoroutinesApi::class)
class NotesComposeViewModel(val dataManager: DataManager) : ViewModel() {
    var navigator: MvpView? = null

    /** Called after a note is saved or deleted (the screen's callbacks). */
    var onNoteSaved: () -> Unit = {}
    var onNoteDeleted: () -> Unit = {}

    private val thisYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * The year tabs run from one year back to two ahead: for a current year Y the list is Y-1, Y,
     * Y+1 and Y+2, four entries fixed when the view model is created.
     */
    private val mutableNotesScreenUiState = MutableStateFlow(NotesScreenUiState(thisYear, (thisYear - 1..thisYear + 2).toList()))
    val notesScreenUiState: StateFlow<NotesScreenUiState> = mutableNotesScreenUiState.asStateFlow()

    /**
     * A blank query matches every note, because contains of an empty string is true; otherwise
     * matching ignores case. MutableStateFlow skips a value equal to the current one, so setting
     * the same year, query or order again starts no new subscription. Eagerly starts collecting at
     * creation.
     */
    val notesListUiState: StateFlow<NotesListUiState> = mutableNotesScreenUiState
        .flatMapLatest { state ->
            dataManager.observeCalendarNotesByYear(state.selectedYear).map { notes ->
                val found = notes.map { CalendarNotes2(it) }.filter { it.notes.contains(state.query, ignoreCase = true) }
                // Reversing flips the order in which the store emits, and because toItems groups
                // by first appearance, the month headers flip with it.
                NotesListUiState(toItems(if (state.newestFirst) found.reversed() else found))
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, NotesListUiState())

    val mutableAddEditNotesDialogUiData = MutableStateFlow(AddEditNotesDialogUiData())
    val addEditNotesDialogUiData: StateFlow<AddEditNotesDialogUiData> = mutableAddEditNotesDialogUiData.asStateFlow()

    val selectedNotes = MutableStateFlow<CalendarNotes2?>(null)
    private val mutableOptionsVisible = MutableStateFlow(false)
    val optionsVisible: StateFlow<Boolean> = mutableOptionsVisible.asStateFlow()

    /** A tap on the dialog's day (datePickerClick): the host's date picker, over the years the screen offers, sets the day. */
    val datePickerEvents = Channel<Unit>(Channel.CONFLATED)

    /**
     * The loop reads the channel until the scope is cancelled. Because the channel is conflated,
     * taps that arrive before one is handled collapse into a single picker.
     */
    init {
        viewModelScope.launch {
            for (event in datePickerEvents) {
                // A tap that arrives while the navigator is null or not a MainView is consumed and
                // dropped, not kept for later.
                val view = navigator as? MainView ?: continue
                val years = notesScreenUiState.value.years
                // The picker is bounded to 1 January of the first offered year and 31 December of
                // the last, so the chosen day stays within the tabs' range. Its result replaces
                // only the selected date.
                view.showDatePicker(
                    dataManager.getLocale(), dataManager.loadAppState().calendarFirstDayOfWeek,
                    addEditNotesDialogUiData.value.selectedLocalDate, LocalDate.of(years.first(), 1, 1), LocalDate.of(years.last(), 12, 31),
                ) { day -> mutableAddEditNotesDialogUiData.value = mutableAddEditNotesDialogUiData.value.copy(selectedLocalDate = day) }
            }
        }
    }

    fun onDateClick() {
        viewModelScope.launch { datePickerClick() }
    }

    /**
     * Each note goes under a header naming its month in the default locale; for example, notes on
     * the 3rd and the 20th of one month give one header followed by two rows. groupBy keeps keys
     * in the order first seen.
     */
    private fun toItems(notes: List<CalendarNotes2>): List<NotesListItem> {
        val monthFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        return notes.groupBy { monthFormat.format(it.calendar.time) }
            .flatMap { (month, ofMonth) -> listOf(NotesListItem.Header(month)) + ofMonth.map { NotesListItem.NoteItem(it) } }
    }

    /**
     * The dialog opens with the note's own day and text, so OK saves over that day.
     */
    fun onNoteClick(note: CalendarNotes2) = openDialog(dateutils.toLocalDate(note.calendar), note.notes)

    fun onNoteLongClick(note: CalendarNotes2) {
        selectedNotes.value = note
        mutableOptionsVisible.value = true
    }

    fun onAddClick() = openDialog(LocalDate.now(), "")

    private fun openDialog(date: LocalDate, notes: String) {
        // This replaces the whole dialog state, so text or a day left from an earlier dialog is
        // discarded.
        mutableAddEditNotesDialogUiData.value = AddEditNotesDialogUiData(true, date, notes)
    }

    fun onNotesTextChange(text: String) {
        mutableAddEditNotesDialogUiData.value = mutableAddEditNotesDialogUiData.value.copy(notes = text)
    }

    fun onDialogCancel() {
        mutableAddEditNotesDialogUiData.value = mutableAddEditNotesDialogUiData.value.copy(isVisible = false)
    }

    /** Saves the dialog's text on its day (a blank text removes the day's note), then closes it. */
    fun onDialogOk() {
        // The state is read before onDialogCancel replaces it, and the coroutine uses this
        // snapshot, so typing after OK cannot change what is saved.
        val dialog = mutableAddEditNotesDialogUiData.value
        val day = dialog.selectedLocalDate
        val calendar = dates.DateConverter.toCalendar(day)
        onDialogCancel()
        viewModelScope.launch {
            try {
                // onNoteSaved runs only if the save returns; an exception instead reaches
                // handleError as a toast, and the dialog stays closed.
                dataManager.saveCalendarNote(calendar, dialog.notes, false)
                onNoteSaved()
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    fun onDismissNotesOptionsDialog() {
        mutableOptionsVisible.value = false
    }

    /**
     * onNoteDeleted runs only after DeleteNoteCoroutine finishes; an exception thrown there skips
     * the callback.
     */
    fun deleteNote(note: CalendarNotes2) {
        viewModelScope.launch {
            DeleteNoteCoroutine(this@NotesComposeViewModel, note.calendar).invokeSuspend()
            onNoteDeleted()
        }
    }

    fun onSearch(query: String) {
        mutableNotesScreenUiState.value = mutableNotesScreenUiState.value.copy(query = query)
    }

    fun onSortToggle() {
        mutableNotesScreenUiState.value = mutableNotesScreenUiState.value.copy(newestFirst = !mutableNotesScreenUiState.value.newestFirst)
    }

    fun onYearSelected(year: Int) {
        mutableNotesScreenUiState.value = mutableNotesScreenUiState.value.copy(selectedYear = year)
    }

    /**
     * Clearing the query restarts the list only if the query was not already empty, because an
     * equal state is not emitted.
     */
    fun onRefresh() {
        mutableNotesScreenUiState.value = mutableNotesScreenUiState.value.copy(query = "")
    }

    /**
     * Only the exception's message reaches the navigator, and nothing is shown while no navigator
     * is set.
     */
    fun handleError(e: Exception) {
        navigator?.showToast(e.message)
    }

    fun hideProgress() {
        navigator?.hideProgress()
    }
}
