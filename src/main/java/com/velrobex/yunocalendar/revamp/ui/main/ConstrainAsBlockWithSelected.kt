/*
 * Constraint block that places an element between the bottom of a given reference and the bottom
 * of the parent, spanning the parent's start and end. Both sizes wrap content, so ConstraintLayout
 * centers the element within those links.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAsBlockWithSelected(
    val selected: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.top.linkTo(selected.bottom)
        val centered = Dimension.wrapContent
        constrainAs.width = centered
        constrainAs.height = centered
    }
}
