/*
 * Ties scope.d to reference.d instead of scope.c and ties scope.f to scope.c.d. It then calls
 * scope.b and scope.a with two different v_2 values.
 */
package app.ui.components

import androidx.transition.i0_2
import r2.t_2
import r2.v_2

class LinkedEdgeConstraints(private val reference: r2.g_2) : (r2.f_2) -> Unit {

    override fun invoke(scope: r2.f_2) {
        i0_2.m(scope.e, scope.c.c)
        ak.a_2.z(scope.d, reference.d)
        ak.a_2.z(scope.f, scope.c.d)
        scope.b(v_2(r2.q_2.a))
        scope.a(v_2(t_2.a))
    }
}
