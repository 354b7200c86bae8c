/*
 * Stateless lambda that links only scope.e to scope.c.c and scope.f to scope.c.d.
 */
package app.ui.components

import androidx.transition.i0_2

object StartEdgeConstraints : (r2.f_2) -> Unit {

    override fun invoke(scope: r2.f_2) {
        i0_2.m(scope.e, scope.c.c)
        ak.a_2.z(scope.f, scope.c.d)
    }
}
