package com.velrobex.yunocalendar.revamp.ui.birthday

import app.birthday.BirthdayOptionsDialog
import com.velrobex.calendardatamodel.model.birthday.Birthday
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.util.Calendar

internal class AnimatedBirthdayContent(
    private val birthday: Birthday?,
    private val nameState: MutableState<String>,
    private val calendarState: MutableState<Calendar>,
    private val onNameCalendar: (String, Calendar) -> Unit,
    private val onEdit: (Birthday) -> Unit,
    private val onDelete: (Birthday) -> Unit,
    parentChanged: Int,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val birthday = birthday
        // With a null birthday, nothing is drawn.
        if (birthday != null) {
            val nameState = nameState
            val calendarState = calendarState
            val onNameCalendar = onNameCalendar
            val onEdit = onEdit
            // The remembered handler is rebuilt when any of these keys changes.
            // onEdit is used as the handler's onBirthdaySelected. Choosing the birthday fills
            // both states, calls onNameCalendar, then calls onEdit.
            val selectionHandler = remember(nameState, calendarState, onNameCalendar, onEdit) {
                BirthdaySelectionHandler(onNameCalendar, onEdit, nameState, calendarState)
            }
            val onBirthdaySelected = selectionHandler as (Birthday) -> Unit
            val onDelete = onDelete
            // The forwarder is rebuilt only when onDelete changes.
            val deleteForwarder = remember(onDelete) { BirthdayClickForwarder(onDelete) }
            val onDelete2 = deleteForwarder as (Birthday) -> Unit
            val onDismiss = onDismiss
            // onDelete2 wraps onDelete, and onDismiss is passed as is.
            BirthdayOptionsDialog(birthday, onBirthdaySelected, onDelete2, onDismiss)
        }
    }
}
