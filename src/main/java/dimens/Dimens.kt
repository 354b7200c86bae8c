package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The resting elevation of the app's raised round buttons. */
@Composable
fun buttonDefaultElevation(): Dp = 2.dp
