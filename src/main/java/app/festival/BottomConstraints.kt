/*
 * Pins a composable to the bottom-end corner of its ConstraintLayout parent, wrapping its size.
 */
package app.festival

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val bottomConstraints: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
    width = Dimension.preferredWrapContent
    height = Dimension.wrapContent
}
