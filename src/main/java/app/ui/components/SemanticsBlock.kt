package app.ui.components

import r2.x_2
import r2.z_2

/**
 * Applies the given layout information to the semantics receiver.
 */
class SemanticsBlock(private val semanticsProperty: x_2) : (x1.x_2) -> Unit {

    /**
     * Applies the same stored semanticsProperty on every call.
     */
    override fun invoke(receiver: x1.x_2) {
        z_2.a(receiver, semanticsProperty)
    }
}
