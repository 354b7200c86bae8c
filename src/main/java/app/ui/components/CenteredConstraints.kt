/*
 * Ties scope.d and scope.f to scope.c.b and reference.b, and scope.e and scope.g to scope.c, then
 * calls scope.b.
 */
package app.ui.components

import androidx.transition.i0_2
import r2.v_2

class CenteredConstraints(private val reference: r2.g_2) : (r2.f_2) -> Unit {

    override fun invoke(scope: r2.f_2) {
        ak.a_2.z(scope.d, scope.c.b)
        ak.a_2.z(scope.f, reference.b)
        i0_2.m(scope.e, scope.c.c)
        i0_2.m(scope.g, scope.c.e)
        scope.b(v_2(r2.q_2.a))
    }
}
