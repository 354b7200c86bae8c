/*
 * Constraint block that pins a composable to the parent's start edge, stretched to full height
 * with wrapped width; the header's close button uses it.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstraintEndLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            width = Dimension.wrapContent
            height = Dimension.fillToConstraints
        }
    }
}
