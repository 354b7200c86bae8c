package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.birthday.BirthdayList
import app.birthday.EmptyBirthdayState
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.irelandcalendar.R
import java.util.Calendar
import composables.BackTopAppBar

/**
 * The birthday list (or the empty state) under a bar with back and add; the options of a birthday
 * and the new/edit dialogs show above it. onSave opens the new-birthday dialog, onClose closes
 * every dialog.
 */
@Composable
internal fun BirthdayForm(
    actions: BirthdayActions,
    onBack: () -> Unit,
    onEdit: (Birthday) -> Unit,
    onDelete: (Birthday) -> Unit,
    onSave: () -> Unit,
    onClose: () -> Unit,
) {
    val uiData = actions.birthdayUiData.collectAsState().value
    val optionsBirthday = actions.optionsBirthday.collectAsState().value
    val nameState = remember { mutableStateOf("") }
    val calendarState = remember { mutableStateOf(Calendar.getInstance()) }
    Column(Modifier.fillMaxSize()) {
        BackTopAppBar(stringResource(R.string.birthday_upcoming), onBack, actions = { TextButton(onClick = onSave) { Text(stringResource(R.string.common_add)) } })
        if (uiData.birthdayListItemList.isEmpty()) {
            EmptyBirthdayState(Modifier.fillMaxSize(), onSave)
        } else {
            BirthdayList(uiData.birthdayListItemList, uiData.locale, { actions.optionsBirthday.value = it }, { actions.optionsBirthday.value = it }, 0L)
        }
    }
    AnimatedVisibility(optionsBirthday != null) {
        AnimatedBirthdayContent(optionsBirthday, nameState, calendarState, { name, calendar -> nameState.value = name; calendarState.value = calendar }, onEdit, onDelete, 0, onClose, 0)(this)
    }
    AnimatedVisibility(actions.newDialogVisible.collectAsState().value) {
        AnimatedCalendarContent(actions::onCalendarSelected, calendarState, 0, onClose, actions::onNewBirthday, 0)(this)
    }
    AnimatedVisibility(actions.editDialogVisible.collectAsState().value) {
        AnimatedNamedCalendarContent(actions::onCalendarSelected, calendarState, 0, onClose, actions::onEditBirthday, 0, nameState)(this)
    }
}
