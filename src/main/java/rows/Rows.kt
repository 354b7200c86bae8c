package rows

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.calendar.util.events.CalendarEvent
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem

/** A festival of the day on a card of its colour: title, date and place; its picture opens on its own click. */
@Composable
fun FestDayItemRow(item: FestDayItem, onClick: () -> Unit, onImageClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp).clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = colorResource(item.backgroundColorResId))
    ) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.title, style = MaterialTheme.typography.titleSmall)
                Text(text = item.dateWithDayOfTheMonth, style = MaterialTheme.typography.bodySmall)
                if (item.location.isNotEmpty()) Text(text = item.location, style = MaterialTheme.typography.bodySmall)
            }
            if (item.getImageResource() != 0) {
                Image(
                    painter = painterResource(item.getImageResource()),
                    contentDescription = item.title,
                    modifier = Modifier.size(48.dp).clickable(onClick = onImageClick)
                )
            }
        }
    }
}

/** One name with a birthday on the day. */
@Composable
fun BirthdayRow(birthday: Birthday, onClick: () -> Unit) {
    Text(
        text = birthday.content,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        style = MaterialTheme.typography.bodyLarge
    )
}

/** A device calendar event: its title and its time (all day, or start to end). */
@Composable
fun EventRow(event: CalendarEvent, onClick: () -> Unit) {
    val context = LocalContext.current
    val time = if (event.allDay == 1) {
        context.getString(R.string.all_day)
    } else {
        DateFormat.getTimeFormat(context).let { it.format(event.startMillis) + " - " + it.format(event.endMillis) }
    }
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Text(text = event.title.orEmpty(), style = MaterialTheme.typography.bodyLarge)
        Text(text = time, style = MaterialTheme.typography.bodySmall)
    }
}
