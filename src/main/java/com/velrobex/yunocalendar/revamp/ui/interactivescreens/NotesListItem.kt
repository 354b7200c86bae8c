package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

/** A row of a notes list: a month heading or a note. */
sealed class NotesListItem {
    data class Header(val title: String) : NotesListItem()

    data class NoteItem(val note: CalendarNotes2) : NotesListItem()
}
