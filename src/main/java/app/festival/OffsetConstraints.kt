/*
 * Constraint block as a class: places a composable from the parent's top down to the top of
 * startRef, and from the end of endRef to the parent's end.
 */
package app.festival

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class OffsetConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            bottom.linkTo(startRef.top)
            start.linkTo(endRef.end)
            end.linkTo(parent.end)
            // Width stretches across the whole span between endRef and the parent end; in
            // FestivalCard that is the space right of the title column.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
