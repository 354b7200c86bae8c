/*
 * Anchors an element to the parent's end and centres it vertically between top and bottom.
 */
package app.birthday

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainBottomLambda : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        cs.end.linkTo(cs.parent.end)
        cs.top.linkTo(cs.parent.top)
        cs.bottom.linkTo(cs.parent.bottom)
    }
}
