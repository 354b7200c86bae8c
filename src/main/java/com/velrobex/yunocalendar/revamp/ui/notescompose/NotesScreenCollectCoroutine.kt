/*
 * Suspends collecting notesState, passing every emission to a NotesStateCollector built around
 * dialogActions.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import c1.q_2

suspend fun NotesComposeViewModel.collectNotesScreen(
    dialogActions: q_2
) {
    notesState.collect(
        collector = NotesStateCollector(dialogActions = dialogActions)
    )
}
