/*
 * Callback object that closes the notes options dialog through the view model.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

internal class DismissNotesOptionsFunction(
    private val viewModel: NotesComposeViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.onDismissNotesOptionsDialog()
    }
}
