/*
 * Anchors an element to the parent's start and centres it vertically between top and bottom.
 */
package app.birthday

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopLambda : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        cs.start.linkTo(cs.parent.start)
        cs.top.linkTo(cs.parent.top)
        cs.bottom.linkTo(cs.parent.bottom)
    }
}
