package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow of a screen's top bar (FestivalLambdas). */
val backIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
