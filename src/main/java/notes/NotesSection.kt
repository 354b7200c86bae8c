package notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Locale
import text.UiText

/**
 * The day's note: its text (a tap edits it), add/edit and delete, and, for a saved note, its
 * reminder switch with the days it reminds on and the hour of day (reminderTime) it is sent; the
 * reminder settings open from there. The switch only takes taps when reminderCheckable.
 */
@Composable
fun NotesSection(
    calendarNotes2: CalendarNotes2,
    notesText: UiText?,
    showReminder: Boolean,
    reminderCheckable: Boolean,
    reminderDaysText: UiText,
    reminderTextColor: Color,
    reminderTime: Long,
    reminderEnabled: Boolean,
    onReminderEnabledCheckChanged: (CalendarNotes2, Boolean) -> Unit,
    onReminderSettingsClick: () -> Unit,
    onNotesClick: (CalendarNotes2) -> Unit,
    onDeleteNotesClick: (CalendarNotes2) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (notesText != null) {
            Text(
                text = notesText.asString(),
                modifier = Modifier.fillMaxWidth().clickable { onNotesClick(calendarNotes2) }.padding(vertical = 4.dp)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onNotesClick(calendarNotes2) }) {
                Text(stringResource(if (notesText == null) R.string.notes_add else R.string.common_edit))
            }
            if (notesText != null) {
                TextButton(onClick = { onDeleteNotesClick(calendarNotes2) }) { Text(stringResource(R.string.notes_delete)) }
            }
        }
        if (showReminder) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = reminderEnabled,
                    onCheckedChange = { onReminderEnabledCheckChanged(calendarNotes2, it) },
                    enabled = reminderCheckable
                )
                Column(modifier = Modifier.weight(1f).clickable(onClick = onReminderSettingsClick)) {
                    Text(text = stringResource(R.string.reminder_days_notes_title), color = reminderTextColor)
                    Text(
                        text = reminderDaysText.asString() + String.format(Locale.ROOT, " (%02d:00)", reminderTime),
                        color = reminderTextColor,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
