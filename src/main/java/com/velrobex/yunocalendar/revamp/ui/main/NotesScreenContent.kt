package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen

class NotesScreenContent(private val viewModel: Main2ViewModel, private val navigator: NavHostController) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // The save handler also gets the navigator. Back and delete go only through the view
        // model.
        NotesScreen(NotesSaveAction(viewModel, navigator), NotesBackAction(viewModel), NotesDeleteAction(viewModel), view = viewModel.view)
    }
}
