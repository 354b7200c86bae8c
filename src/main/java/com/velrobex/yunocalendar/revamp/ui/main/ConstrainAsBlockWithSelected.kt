package com.velrobex.yunocalendar.revamp.ui.main

import r2.f_2
import r2.g_2
import r2.q_2
import r2.v_2

/**
 * This captures the reference it is placed against. Callers must rebuild it when that reference
 * changes, as ExitAppScreen does for textRef.
 */
class ConstrainAsBlockWithSelected(
    val selected: g_2
): (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        ak.a_2.z(constrainAs.d, constrainAs.c.b)
        ak.a_2.z(constrainAs.f, constrainAs.c.d)
        androidx.transition.i0_2.m(constrainAs.e, constrainAs.c.c)
        androidx.transition.i0_2.m(constrainAs.g, selected.c)
        val centered = q_2.a
        constrainAs.a(v_2(centered))
        constrainAs.b(v_2(centered))
    }
}
