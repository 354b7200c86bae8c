package app.birthday

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Sizes and colours of the birthday date dialog (DatePickerComponents), compose area.

/** Room above the card for the calendar badge that straddles its upper edge. */
val dialogTopPadding = 48.dp

val calendarIconSize = 96.dp

val calendarIconBackground = BirthdayColors.AccentColor

val hintTextColor = Color(0xFF9E9E9E)
