/*
 * Shows the details of one calendar date in a Compose dialog. CalendarCellDetailsDialog reads two
 * state flows from the view model and passes the incoming date into the view model's mutable
 * flows. It then hands the state and callbacks to CalendarCellDetailsDialogHost, which sizes the
 * dialog and unpacks CalendarCellDetailsUiState into CalendarCellDetailsContent. The content has a
 * fixed header with the title and close button, a scrolling middle with the cell, festival items,
 * notes, birthdays, TongSheng block and events, and a fixed bottom bar. User actions go out
 * through the callbacks, except the reminder toggle and the TongSheng request, which call view
 * model methods directly.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import calendarcell.CalendarCell
import calendarutil.getDateKey
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import dimens.buttonDefaultElevation
import com.velrobex.calendardatamodel.model.birthday.Birthday
import app.core.calendar.util.events.CalendarEvent as CalendarEventItem
import kotlinx.coroutines.flow.update
import label.HeaderLabel
import notes.NotesSection
import rows.BirthdayRow
import rows.EventRow
import rows.FestDayItemRow
import text.UiText

/**
 * Full-screen (phone) or width-capped (tablet) dialog for one calendar date. State comes from the
 * view model (calendarCellDetailsViewModel), and all navigation is handed to the callbacks.
 */
@Composable
fun CalendarCellDetailsDialog(
    model: CalendarCellDetailsComposeViewModel = calendarCellDetailsViewModel(),
    isTablet: Boolean = false,
    initialDate: String?,
    onAddFestDayItemToCalendarClick: (FestDayItem) -> Unit,
    onFestDayItemImageClick: (FestDayItem) -> Unit,
    onAddEditCalendarNotes2: (CalendarNotes2) -> Unit,
    onDeleteCalendarNotes2: (CalendarNotes2) -> Unit,
    onReminderSettingsClick: () -> Unit,
    onBirthdayClick: (Birthday) -> Unit,
    onAlmanacClick: (String) -> Unit,
    onEventClick: (CalendarEventItem) -> Unit,
    onFindFlightClick: (String) -> Unit,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {

    // Both flows are collected with the lifecycle-aware collector, so collection pauses while the
    // screen is below the started state and resumes with the latest value.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // TongSheng data has its own flow and UI state, separate from the main details state, so it
    // can load later on request without rebuilding the rest of uiState.
    val tongShengUiState by model.tongShengUiState.collectAsStateWithLifecycle()
    // Keyed on initialDate, so this effect runs again only when the date string changes; passing
    // the same date again does nothing here. A null date leaves whatever the view model already
    // holds.
    LaunchedEffect(initialDate) {
        if (initialDate != null) {
            // Reset the previous selection before showing the new date
            model.showDetails.update { false }
            // Clears the cell that TongSheng was last requested for, so a previous date's request
            // is not carried over to the new date.
            model.tongShengCalendarCellItem.update { null }
            // dateKey is a MutableStateFlow, which skips a value equal to the current one, so
            // writing null first makes sure the key really changes before the new date is written.
            // A collector that is slow may still see only the final value.
            model.dateKey.update { null }
            model.dateKey.update { initialDate }
            // showDetails is switched back on only after dateKey holds the new date, so the dialog
            // is reopened after the date is in place.
            model.showDetails.update { true }
        }
    }

    // The host gets plain state values and callbacks and holds no reference to the view model.
    // Only the reminder toggle and the TongSheng request are bound to view model methods here.
    CalendarCellDetailsDialogHost(
        isTablet = isTablet,
        uiState = uiState,
        tongShengUiState = tongShengUiState,
        onFestDayItemClick = onAddFestDayItemToCalendarClick,
        onFestDayItemImageClick = onFestDayItemImageClick,
        onNotesClick = onAddEditCalendarNotes2,
        onNotesReminderEnabledCheckChanged = model::onNotesReminderEnabledCheckChanged,
        onReminderSettingsClick = onReminderSettingsClick,
        onDeleteNotesClick = onDeleteCalendarNotes2,
        onBirthdayClick = onBirthdayClick,
        onEventClick = onEventClick,
        onAlmanacClick = onAlmanacClick,
        onShowTongShengClick = model::onShowTongShengClick,
        onFindFlightClick = onFindFlightClick,
        onAddCalendarEventClick = onAddCalendarEventClick,
        onRequestCalendarPermissionClick = onRequestCalendarPermissionClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * Builds the whole detail page from plain values. The opt-in is needed for FlowRow in the
 * TongSheng section. The outer column stacks three parts: the header, a middle part that scrolls
 * and takes the remaining height, and a bottom card. The middle part is built in a fixed order:
 * cell, label row, festival items, notes, birthdays, TongSheng block, then events. The notes
 * section is always shown; birthdays and events appear only when their lists are non-empty.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CalendarCellDetailsContent(
    calendarCellItem: CalendarCellItem,
    accountSettings: AccountSettings,
    languageCode: String,
    countryFlavor: String,
    targetAudienceFlavor: String,
    title: UiText,
    subtitle: UiText?,
    secondSubtitle: UiText?,
    dayDescription: UiText? = null,
    dayText: UiText? = null,
    headerLabel: String? = null,
    festDayItemList: List<FestDayItem>,
    onFestDayItemClick: (FestDayItem) -> Unit,
    onFestDayItemImageClick: (FestDayItem) -> Unit,
    calendarNotes2: CalendarNotes2,
    notesText: UiText?,
    onNotesClick: (CalendarNotes2) -> Unit,
    notesReminderEnabled: Boolean,
    notesReminderCheckable: Boolean,
    notesReminderTitleText: UiText,
    showNotesReminder: Boolean,
    notesReminderTextColorRes: Int,
    daysToRemind: List<Int>?,
    notesReminderTime: Long,
    onNotesReminderEnabledCheckChanged: (CalendarNotes2, Boolean) -> Unit,
    onReminderSettingsClick: () -> Unit,
    onDeleteNotesClick: (CalendarNotes2) -> Unit,
    birthdayList: List<Birthday>,
    onBirthdayClick: (Birthday) -> Unit,
    eventButtonText: UiText,
    eventList: List<CalendarEventItem>,
    onEventClick: (CalendarEventItem) -> Unit,
    onAlmanacClick: (String) -> Unit,
    tongShengUiState: TongShengUiState,
    onShowTongShengClick: (CalendarCellItem) -> Unit,
    onFindFlightClick: (String) -> Unit,
    hasCalendarPermission: Boolean,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The middle column below uses weight(1f), so the header and the bottom card keep their
    // natural height and only the middle part scrolls.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.primary)
        ) {
            // The close button is pinned to the start and a 48dp spacer sits at the top end. The
            // title column is then chained between these two, so it is bounded on both sides.
            val (closeButton, spacer, titleColumn) = createRefs()
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier.constrainAs(closeButton, ConstraintEndLambda)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            Spacer(modifier = Modifier.constrainAs(spacer, ConstraintCenterLambda))
            Column(
                modifier = Modifier
                    .constrainAs(
                        titleColumn,
                        remember(closeButton, spacer) { ConstraintChainLambda(closeButton, spacer) }
                    )
                    .padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is always shown. Each subtitle line is added only when its value is
                // non-null, so the header grows from one line to three.
                Text(text = title.asString(), color = MaterialTheme.colorScheme.onPrimary)
                if (subtitle != null) {
                    Text(
                        text = subtitle.asString(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        textAlign = TextAlign.Center
                    )
                }
                if (secondSubtitle != null) {
                    Text(
                        text = secondSubtitle.asString(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // weight(1f) comes before verticalScroll: the column first gets the height left over by
        // the header and bottom card, and then scrolls inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 8.dp)
        ) {
            // The spacers weigh 1 and the cell weighs 2, so the cell takes half the row width. For
            // example, 360dp of inner width gives 90, 180 and 90dp. aspectRatio(1f) then makes the
            // cell a 180dp square with 16dp above and below.
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                Spacer(modifier = Modifier.weight(1f))
                // The two leading positional arguments are passed as shown. Each show or highlight
                // flag is read directly from accountSettings, so the cell here follows the same
                // display settings as the account.
                CalendarCell(
                    true,
                    calendarCellItem,
                    0,
                    Modifier
                        .padding(vertical = 16.dp)
                        .weight(2f)
                        .aspectRatio(1f),
                    showChineseDateLabel = accountSettings.enableCalendarChineseDateLabel,
                    showHijriDateLabel = accountSettings.enableCalendarHijriDateLabel,
                    showJawaDateLabel = accountSettings.enableCalendarJawaDateLabel,
                    showHindiDateLabel = accountSettings.enableHindiDateLabel,
                    languageCode = languageCode,
                    countryFlavor = countryFlavor,
                    targetAudienceFlavor = targetAudienceFlavor,
                    showHorseRaceIcon = accountSettings.enableCalendarHorseRaceIcon,
                    showFestivalImage = accountSettings.enableCalendarFestivalImage,
                    highlightSchoolHoliday = accountSettings.enableCalendarSchoolHolidayHighlight
                )
                Spacer(modifier = Modifier.weight(1f))
            }

            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row uses SpaceBetween. When there is no header label, a 1dp spacer takes the
                // first slot, so dayText still sits at the end of the row.
                if (!headerLabel.isNullOrBlank()) {
                    HeaderLabel(headerLabel)
                } else {
                    Spacer(modifier = Modifier.width(1.dp))
                }
                // A null dayText becomes an empty string rather than removing the Text, so the row
                // keeps its layout.
                Text(text = dayText?.asString() ?: "", modifier = Modifier.wrapContentSize())
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Each festival item gets its own click lambdas that capture that item, so the
            // callbacks receive the exact item tapped.
            festDayItemList.forEach { item ->
                FestDayItemRow(item, { onFestDayItemClick(item) }, { onFestDayItemImageClick(item) })
            }
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.notes),
                style = MaterialTheme.typography.titleMedium
            )
            // There are three cases. A null list gives the "not enabled" summary. An empty list
            // gives the days-to-remind label followed by ": -". Otherwise each entry is used as an
            // index into the string array, and the labels are joined with ", " up to 3. For
            // example, [0, 2, 5, 6] gives the labels at 0, 2 and 5 followed by ", ...".
            val reminderDaysText: UiText = if (daysToRemind != null) {
                if (daysToRemind.isEmpty()) {
                    UiText.DynamicString(stringResource(R.string.pref_reminder_days_to_remind_notes) + ": -")
                } else {
                    val dayLabels = stringArrayResource(R.array.pref_reminder_array_days_to_remind)
                    UiText.DynamicString(daysToRemind.map { dayLabels[it] }.joinToString(", ", limit = 3))
                }
            } else {
                UiText.Resource(R.string.pref_reminder_summary_not_enabled)
            }
            // Arguments are passed by position, so their order must match NotesSection's
            // parameters. notesReminderTextColorRes is a color resource id and is resolved to a
            // Color here.
            NotesSection(
                calendarNotes2,
                notesText,
                showNotesReminder,
                notesReminderCheckable,
                reminderDaysText,
                colorResource(notesReminderTextColorRes),
                notesReminderTime,
                notesReminderEnabled,
                onNotesReminderEnabledCheckChanged,
                onReminderSettingsClick,
                onNotesClick,
                onDeleteNotesClick
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The heading and the trailing spacer are inside the check, so an empty list leaves no
            // gap.
            if (birthdayList.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.birthdays),
                    style = MaterialTheme.typography.titleMedium
                )
                birthdayList.forEach { birthday ->
                    BirthdayRow(birthday, { onBirthdayClick(birthday) })
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            // One account flag controls both the almanac button and the whole TongSheng block.
            // When it is off, neither appears.
            if (accountSettings.showTongShengButtons) {
                Button(
                    onClick = { onAlmanacClick(getDateKey(calendarCellItem)) },
                    modifier = Modifier
                        .padding(4.dp)
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.button_day_night),
                        contentColor = colorResource(R.color.text_primary)
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = buttonDefaultElevation(),
                        pressedElevation = 0.dp
                    )
                ) {
                    Text(text = stringResource(R.string.almanac))
                }
                // Only the TongSheng part follows tongShengUiState. Idle offers the button that
                // asks the view model to load. Loading shows a centered spinner, Error shows the
                // message text, and Success lists the favourable and unfavourable activities.
                when (tongShengUiState) {
                    is TongShengUiState.Error -> {
                        Text(text = tongShengUiState.message.asString())
                    }

                    TongShengUiState.Idle -> {
                        Button(
                            onClick = { onShowTongShengClick(calendarCellItem) },
                            modifier = Modifier
                                .padding(4.dp)
                                .wrapContentSize()
                                .align(Alignment.CenterHorizontally),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.button_day_night),
                                contentColor = colorResource(R.color.text_primary)
                            ),
                            elevation = ButtonDefaults.buttonElevation(
                                defaultElevation = buttonDefaultElevation(),
                                pressedElevation = 0.dp
                            )
                        ) {
                            Text(text = stringResource(R.string.tongsheng))
                        }
                    }

                    TongShengUiState.Loading -> {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    }

                    is TongShengUiState.Success -> {
                        Text(
                            text = stringResource(R.string.tongsheng_favourable_activities),
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        // FlowRow wraps the activity chips onto further lines when they do not fit
                        // the width. Favourable and unfavourable chips use different background
                        // colors.
                        FlowRow(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                            tongShengUiState.tongSheng.favourableActivities.forEach { activity ->
                                LabelText(activity, colorResource(R.color.tongsheng_yi))
                            }
                        }
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = stringResource(R.string.tongsheng_unfavourable_activities),
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        FlowRow(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                            tongShengUiState.tongSheng.unfavourableActivities.forEach { activity ->
                                LabelText(activity, colorResource(R.color.tongsheng_ji))
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            if (eventList.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.calendar_cell_details_dialog_events_label),
                    style = MaterialTheme.typography.titleMedium
                )
                eventList.forEach { event ->
                    EventRow(event, { onEventClick(event) })
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // The card sits outside the scrolling column, so the flight and event buttons stay visible
        // at the bottom. Only its top corners are rounded, and its 12dp elevation sets it apart
        // from the content that scrolls above it.
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons weigh 1, so they split the bar width evenly after their 4dp
                // padding.
                Button(
                    onClick = { onFindFlightClick(getDateKey(calendarCellItem)) },
                    modifier = Modifier
                        .padding(4.dp)
                        .weight(1f)
                        .wrapContentHeight(),
                    shape = MaterialTheme.shapes.small
                ) {
                    Text(text = stringResource(R.string.find_flight))
                }
                // Permission is checked at click time. With permission the date key goes to the
                // add-event handler; without it, only the permission request runs. The button text
                // comes from state.
                Button(
                    onClick = {
                        if (hasCalendarPermission) {
                            onAddCalendarEventClick(getDateKey(calendarCellItem))
                        } else {
                            onRequestCalendarPermissionClick()
                        }
                    },
                    modifier = Modifier
                        .padding(4.dp)
                        .weight(1f)
                        .wrapContentHeight(),
                    shape = MaterialTheme.shapes.small,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    Text(text = eventButtonText.asString())
                }
            }
        }
    }
}

@Composable
fun CalendarCellDetailsDialogHost(
    isTablet: Boolean = false,
    uiState: CalendarCellDetailsUiState,
    tongShengUiState: TongShengUiState,
    onFestDayItemClick: (FestDayItem) -> Unit,
    onFestDayItemImageClick: (FestDayItem) -> Unit,
    onNotesClick: (CalendarNotes2) -> Unit,
    onNotesReminderEnabledCheckChanged: (CalendarNotes2, Boolean) -> Unit,
    onReminderSettingsClick: () -> Unit,
    onDeleteNotesClick: (CalendarNotes2) -> Unit,
    onBirthdayClick: (Birthday) -> Unit,
    onEventClick: (CalendarEventItem) -> Unit,
    onAlmanacClick: (String) -> Unit,
    onShowTongShengClick: (CalendarCellItem) -> Unit,
    onFindFlightClick: (String) -> Unit,
    onAddCalendarEventClick: (String) -> Unit,
    onRequestCalendarPermissionClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // usePlatformDefaultWidth follows isTablet: it is off on phones, which lets the card fill the
    // whole screen, and on for tablets, which keep the platform's dialog width rules.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = isTablet)
    ) {
        // Tablets get a width between 400 and 600dp at full height; phones fill the window.
        val modifier = if (isTablet) {
            Modifier.widthIn(min = 400.dp, max = 600.dp).fillMaxHeight()
        } else {
            Modifier.fillMaxSize().fillMaxHeight()
        }
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background)
        ) {
            // Every field of uiState is passed through unchanged. Only tongShengUiState comes from
            // a separate source.
            CalendarCellDetailsContent(
                calendarCellItem = uiState.calendarCellItem,
                accountSettings = uiState.accountSettings,
                languageCode = uiState.languageCode,
                countryFlavor = uiState.countryFlavor,
                targetAudienceFlavor = uiState.targetAudienceFlavor,
                title = uiState.title,
                subtitle = uiState.subtitle,
                secondSubtitle = uiState.secondSubtitle,
                dayDescription = uiState.dayDescription,
                dayText = uiState.dayText,
                headerLabel = uiState.headerLabel,
                festDayItemList = uiState.festDayItemList,
                onFestDayItemClick = onFestDayItemClick,
                onFestDayItemImageClick = onFestDayItemImageClick,
                calendarNotes2 = uiState.calendarNotes2,
                notesText = uiState.notesText,
                onNotesClick = onNotesClick,
                notesReminderEnabled = uiState.notesReminderEnabled,
                notesReminderCheckable = uiState.notesReminderCheckable,
                notesReminderTitleText = uiState.notesReminderTitleText,
                showNotesReminder = uiState.showNotesReminder,
                notesReminderTextColorRes = uiState.notesReminderTextColorRes,
                daysToRemind = uiState.daysToRemind,
                notesReminderTime = uiState.notesReminderTime,
                onNotesReminderEnabledCheckChanged = onNotesReminderEnabledCheckChanged,
                onReminderSettingsClick = onReminderSettingsClick,
                onDeleteNotesClick = onDeleteNotesClick,
                birthdayList = uiState.birthdayList,
                onBirthdayClick = onBirthdayClick,
                eventButtonText = uiState.eventButtonText,
                eventList = uiState.eventList,
                onEventClick = onEventClick,
                onAlmanacClick = onAlmanacClick,
                tongShengUiState = tongShengUiState,
                onShowTongShengClick = onShowTongShengClick,
                onFindFlightClick = onFindFlightClick,
                hasCalendarPermission = uiState.hasCalendarPermission,
                onAddCalendarEventClick = onAddCalendarEventClick,
                onRequestCalendarPermissionClick = onRequestCalendarPermissionClick,
                onDismissRequest = onDismissRequest
            )
        }
    }
}

@Composable
fun LabelText(
    label: String,
    backgroundColor: Color,
) {
    // The first padding acts as a margin between chips. The background is drawn after it, and the
    // second padding spaces the text inside the colored box. Text is always black, whatever the
    // theme.
    Text(
        text = label,
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .wrapContentSize()
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = Color.Black,
        style = MaterialTheme.typography.labelMedium
    )

}
