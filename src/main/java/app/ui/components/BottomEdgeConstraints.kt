/*
 * Stateless lambda that links scope.d, scope.e and scope.g to members of scope.c, then gives
 * scope.a a v_2.
 */
package app.ui.components

import androidx.transition.i0_2
import r2.v_2

object BottomEdgeConstraints : (r2.f_2) -> Unit {

    override fun invoke(scope: r2.f_2) {
        ak.a_2.z(scope.d, scope.c.b)
        i0_2.m(scope.e, scope.c.c)
        i0_2.m(scope.g, scope.c.e)
        scope.a(v_2(r2.q_2.a))
    }
}
