/*
 * Wraps single view-model calls in classes that implement Kotlin function types, so the notes
 * composables can take them as ordinary lambdas. Each class forwards its argument unchanged, and
 * every state change happens in NotesComposeViewModel.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

// The notes screen's callbacks, each bound to its view model.

internal class NotesClickHandler(private val viewModel: NotesComposeViewModel) : (CalendarNotes2) -> Unit {
    override fun invoke(note: CalendarNotes2) = viewModel.onNoteClick(note)
}

internal class NotesLongClickHandler(private val viewModel: NotesComposeViewModel) : (CalendarNotes2) -> Unit {
    override fun invoke(note: CalendarNotes2) = viewModel.onNoteLongClick(note)
}

internal class NotesSearchHandler(private val viewModel: NotesComposeViewModel) : (String) -> Unit {
    override fun invoke(query: String) = viewModel.onSearch(query)
}

internal class NotesSortHandler(private val viewModel: NotesComposeViewModel) : () -> Unit {
    override fun invoke() = viewModel.onSortToggle()
}

/**
 * Selecting a year changes the screen state, so the list switches to observing that year's notes.
 */
internal class NotesFilterHandler(private val viewModel: NotesComposeViewModel) : (Int) -> Unit {
    override fun invoke(year: Int) = viewModel.onYearSelected(year)
}

/**
 * Refresh only clears the search text, which reloads the list only when a query was set.
 */
internal class NotesRefreshHandler(private val viewModel: NotesComposeViewModel) : () -> Unit {
    override fun invoke() = viewModel.onRefresh()
}

internal class NotesTextChangeHandler(private val viewModel: NotesComposeViewModel) : (String) -> Unit {
    override fun invoke(text: String) = viewModel.onNotesTextChange(text)
}

/**
 * OK closes the dialog at once and saves in the background.
 */
internal class NotesOkClickHandler(private val viewModel: NotesComposeViewModel) : () -> Unit {
    override fun invoke() = viewModel.onDialogOk()
}

internal class NotesCancelClickHandler(private val viewModel: NotesComposeViewModel) : () -> Unit {
    override fun invoke() = viewModel.onDialogCancel()
}

internal class NotesDateClickHandler(private val viewModel: NotesComposeViewModel) : () -> Unit {
    override fun invoke() = viewModel.onDateClick()
}
