/*
 * Ties scope.f to scope.c.d and scope.g to reference.e, and calls nothing on scope afterwards.
 */
package app.ui.components

import androidx.transition.i0_2

class TopEdgeConstraints(private val reference: r2.g_2) : (r2.f_2) -> Unit {

    override fun invoke(scope: r2.f_2) {
        ak.a_2.z(scope.f, scope.c.d)
        i0_2.m(scope.g, reference.e)
    }
}
