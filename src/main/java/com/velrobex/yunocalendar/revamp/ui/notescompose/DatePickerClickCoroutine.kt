/*
 * Signals a date-picker click by sending Unit on datePickerEvents.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

suspend fun NotesComposeViewModel.datePickerClick() {
    datePickerEvents.send(Unit)
}
