/*
 * A semantics block that hands each receiver, with the stored value, to r2.z_2.a.
 */
package app.birthday

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ApplySemanticsLambda(
    private val semantics: r2.x_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(sp: SemanticsPropertyReceiver) {
        r2.z_2.a(sp, semantics)
    }
}
