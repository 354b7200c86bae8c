/*
 * Composable navigation destination that shows NotesScreen. Its save, back and delete handlers are
 * built on the shared view model, and only the save handler also gets the navigator.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen

class NotesScreenContent(private val viewModel: Main2ViewModel, private val navigator: NavHostController) {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        NotesScreen(NotesSaveAction(viewModel, navigator), NotesBackAction(viewModel), NotesDeleteAction(viewModel), view = viewModel.view)
    }
}
