/*
 * Places an element horizontally between two layout references and centres it vertically in the
 * parent.
 */
package app.birthday

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBetweenLambda(
    private val startGuideline: ConstrainedLayoutReference,
    private val endGuideline: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        cs.start.linkTo(startGuideline.end)
        cs.end.linkTo(endGuideline.start)
        cs.top.linkTo(cs.parent.top)
        cs.bottom.linkTo(cs.parent.bottom)
        // Without fillToConstraints the width would wrap its content and the element would be
        // centred in the gap instead of spanning it.
        cs.width = Dimension.fillToConstraints
    }
}
