/*
 * Composable route content that shows NotesScreen for a back stack entry. It passes the entry's
 * arguments and the view model's navigator, along with an OpenNotesAction, a RefreshHomeAction and
 * a MainDialogCallback built around the view model.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen

class NotesComposeLambda(
    val viewModel: Main2ViewModel,
    val navBackStackEntry: NavHostController,
) {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        NotesScreen(
            OpenNotesAction(viewModel, navBackStackEntry),
            RefreshHomeAction(viewModel),
            MainDialogCallback(viewModel),
            view = viewModel.navigator,
            arguments = p1.arguments,
        )
    }
}
