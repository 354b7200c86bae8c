package calendarcell

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import calendar.util.CalendarUtil
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.irelandcalendar.R

/**
 * One day cell: the day of the month, the first festival's title and the date labels of the
 * calendars that are switched on. A public holiday is coloured, a school holiday too when it is to
 * be highlighted; a selected cell has a border. The Jawa date is not in the calendar data, so it
 * shows no label.
 */
@Composable
fun CalendarCell(
    isSelected: Boolean,
    calendarCellItem: CalendarCellItem,
    position: Int,
    modifier: Modifier = Modifier,
    showChineseDateLabel: Boolean = false,
    showHijriDateLabel: Boolean = false,
    showJawaDateLabel: Boolean = false,
    showHindiDateLabel: Boolean = false,
    languageCode: String = "en",
    countryFlavor: String = "",
    targetAudienceFlavor: String = "",
    showHorseRaceIcon: Boolean = false,
    showFestivalImage: Boolean = true,
    highlightSchoolHoliday: Boolean = true,
) {
    val background = when {
        calendarCellItem.festDays.any { it.isPublicHoliday } -> colorResource(R.color.long_weekend_holiday)
        highlightSchoolHoliday && calendarCellItem.schoolHoliday -> MaterialTheme.colorScheme.secondaryContainer
        else -> MaterialTheme.colorScheme.surface
    }
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier = modifier
            .background(background, shape)
            .then(if (isSelected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, shape) else Modifier)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(text = calendarCellItem.day.toString(), style = MaterialTheme.typography.headlineMedium)
        calendarCellItem.festDays.firstOrNull()?.let {
            Text(
                text = CalendarUtil.getFestivalTitle(languageCode, it),
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center
            )
        }
        listOfNotNull(
            calendarCellItem.chineseDateLabel.takeIf { showChineseDateLabel },
            calendarCellItem.hijriDateLabel.takeIf { showHijriDateLabel },
            calendarCellItem.hindiDateLabel.takeIf { showHindiDateLabel },
        ).forEach { Text(text = it, style = MaterialTheme.typography.labelSmall) }
    }
}
