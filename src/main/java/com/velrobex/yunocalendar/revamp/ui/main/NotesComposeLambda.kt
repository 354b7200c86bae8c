package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesScreen
import y4.h_2
import y4.x_2

class NotesComposeLambda(
    val viewModel: Main2ViewModel,
    val navBackStackEntry: x_2,
) : Function3<h_2, o0.i_2, Int, Unit> {
    override fun invoke(p1: h_2, p2: o0.i_2, p3: Int) {
        // Every call builds new callbacks bound to this view model and back-stack entry; the
        // navigator passed may be null.
        NotesScreen(
            ReloadCalendarOnClick(viewModel, navBackStackEntry),
            RefreshHomeAction(viewModel),
            MainDialogCallback(viewModel),
            null,
            viewModel.navigator,
            p2,
            0,
            8,
        )
    }
}
