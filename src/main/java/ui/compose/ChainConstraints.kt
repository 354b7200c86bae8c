/*
 * Constraint block that places a child between the parent's start and startRef's start, and
 * between endRef's bottom and the parent's bottom.
 */
package ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(startRef.start)
            top.linkTo(endRef.bottom)
            bottom.linkTo(parent.bottom)
            // preferredWrapContent wraps the content but lets the width shrink to fit between the
            // two horizontal links when the content is wider.
            width = Dimension.preferredWrapContent
            height = Dimension.wrapContent
        }
    }
}
