/*
 * Shows a Material 3 alert dialog for one day's note, with all state owned by the caller: each
 * keystroke goes out through onCommentTextChange and comes back as commentText. The parameter
 * named modifier is a FocusRequester attached to the text field, which lets the caller move focus
 * into it, and heightDp sets the field's minimum height in dp.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.irelandcalendar.R

/** The dialog that adds or edits the note of a day: the day as its title (a tap picks another day: onDateClick), the note's text field, OK and Cancel. */
@Composable
internal fun AddEditNotesDialog(
    heightDp: Float,
    onCommentTextChange: (String) -> Unit,
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
    dialogTitleText: String,
    commentText: String,
    modifier: FocusRequester,
    onDateClick: () -> Unit,
) {
    // A tap outside the dialog or the back key calls onCancelClick, so dismissing acts exactly
    // like Cancel and never saves.
    AlertDialog(
        onDismissRequest = onCancelClick,
        title = { Text(dialogTitleText, Modifier.clickable(onClick = onDateClick)) },
        text = {
            OutlinedTextField(
                value = commentText,
                onValueChange = onCommentTextChange,
                label = { Text(stringResource(R.string.notes_hint)) },
                modifier = Modifier.fillMaxWidth().heightIn(min = heightDp.dp).focusRequester(modifier),
            )
        },
        confirmButton = { TextButton(onClick = onOkClick) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onCancelClick) { Text(stringResource(R.string.cancel)) } },
    )
}
