package app.notes.compose

import java.time.LocalDate

/** The add/edit note dialog: whether it shows, the day it edits and the text typed so far. */
data class AddEditNotesDialogUiData(
    val isVisible: Boolean = false,
    val selectedLocalDate: LocalDate = LocalDate.now(),
    val notes: String = "",
)
