package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The text colour on the list cards (FestivalCard): the app's primary text colour, R.color.text_primary. */
val PrimaryTextColor = Color(0xDE000000)

/** How high a list card (FestivalCard) stands above its list. */
@Composable
fun itemCardElevation(): Dp = 2.dp
