package app.birthday

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import dateutil.formatAsString
import java.util.Calendar

// Content of the date TextButton: the date formatted with the localized pattern
fun birthdayDateText(
    calendar: Calendar,
    textColor: Color
): @Composable RowScope.() -> Unit = {
    Text(
        text = calendar.formatAsString(LocalStrings.stringResource(R.string.date_format_pattern)),
        color = textColor,
        textAlign = TextAlign.Center
    )
}
