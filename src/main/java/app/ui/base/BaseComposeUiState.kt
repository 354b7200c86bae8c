/*
 * Holds the Compose state for a screen's shared dialogs. It has a progress flag, an alert dialog
 * with a title, a message and two button labels, and a selection dialog with a title and action
 * labels. Each field is its own MutableState, so a write recomposes only the code that reads that
 * field.
 */
package app.ui.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import text.UiText

data class BaseComposeUiState(
    val progressDialogVisibilityState: MutableState<Boolean> = mutableStateOf(false),
    val alertDialogVisibilityState: MutableState<Boolean> = mutableStateOf(false),
    val alertDialogTitleState: MutableState<UiText?> = mutableStateOf(null),
    val alertDialogMessageState: MutableState<UiText?> = mutableStateOf(null),
    val alertDialogConfirmButtonTextState: MutableState<UiText?> = mutableStateOf(null),
    val alertDialogDismissButtonTextState: MutableState<UiText?> = mutableStateOf(null),
    val selectionDialogVisibilityState: MutableState<Boolean> = mutableStateOf(false),
    val selectionDialogTitleState: MutableState<UiText?> = mutableStateOf(null),
    val selectionDialogActionLabelsState: MutableState<List<UiText>> = mutableStateOf(
        emptyList()
    ),
)
