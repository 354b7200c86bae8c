package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector

/** The calendar badge of the birthday date dialog. */
val calendarIcon: ImageVector get() = Icons.Filled.DateRange
