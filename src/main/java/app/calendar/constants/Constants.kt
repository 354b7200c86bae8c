/*
 * Holds one shared ShapeScheme built from two 4f-rounded shapes and one unrounded shape.
 */
package app.calendar.constants

import shape.CornerShapes
import style.ShapeScheme

val centerLayout = ShapeScheme(
    CornerShapes.rounded(4f),
    CornerShapes.rounded(4f),
    CornerShapes.rounded(0f),
    17
)
