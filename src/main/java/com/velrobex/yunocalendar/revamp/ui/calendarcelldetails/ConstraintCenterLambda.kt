/*
 * Constraint block that pins a composable to the parent's top end with a fixed 48dp width; the
 * header uses it for its spacer.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstraintCenterLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            width = Dimension.value(48.dp)
            height = Dimension.wrapContent
        }
    }
}
