/*
 * Constraint block that pins an element to the parent's top edge and stretches it between the
 * parent's start and end, with its height following its content.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainAsBlock: (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.height = Dimension.wrapContent
        constrainAs.width = Dimension.fillToConstraints
    }
}
