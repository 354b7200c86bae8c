/*
 * Holds two Offset values, start and end, as one immutable value.
 */
package ui.compose

import androidx.compose.ui.geometry.Offset

data class GradientOffset(
    val start : Offset,
    val end: Offset
)
