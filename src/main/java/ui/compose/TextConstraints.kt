/*
 * Constraint block that links a child to its parent's start, end and top and gives it a square
 * size of gap dp, or zero when the label is blank and both anchors are absent.
 */
package ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

class TextConstraints(
    private val label: String?,
    private val startAnchor: Painter?,
    private val endAnchor: ImageVector?,
    private val gap: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // For example, a label of " " with both anchors null and a gap of 8 gives 0.dp, while
            // a non-blank label with a gap of 8 gives 8.dp in both width and height.
            width = if(label.isNullOrBlank() && startAnchor == null && endAnchor == null) Dimension.value(0.dp) else Dimension.value(gap.dp)
            height = if(label.isNullOrBlank() && startAnchor == null && endAnchor == null) Dimension.value(0.dp) else Dimension.value(gap.dp)
        }
    }
}
