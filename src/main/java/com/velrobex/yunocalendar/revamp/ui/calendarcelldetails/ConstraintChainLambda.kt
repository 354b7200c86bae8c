/*
 * Places a composable between two references, centered vertically in the parent; the header title
 * column uses it between the close button and the spacer.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintChainLambda(
    private val startBarrier: ConstrainedLayoutReference,
    private val endBarrier: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(startBarrier.end)
            end.linkTo(endBarrier.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // preferredWrapContent lets the width wrap its content but never exceed the gap
            // between the two references.
            width = Dimension.preferredWrapContent
            height = Dimension.wrapContent
        }
    }

}
