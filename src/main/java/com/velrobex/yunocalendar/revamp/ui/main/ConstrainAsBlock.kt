package com.velrobex.yunocalendar.revamp.ui.main

import r2.f_2
import r2.q_2
import r2.t_2
import r2.v_2

/**
 * This is a stateless object, so one shared instance is passed directly and never needs
 * remembering.
 */
object ConstrainAsBlock: (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        androidx.transition.i0_2.m(constrainAs.g, constrainAs.c.e)
        ak.a_2.z(constrainAs.d, constrainAs.c.b)
        ak.a_2.z(constrainAs.f, constrainAs.c.d)
        constrainAs.b(v_2(q_2.a))
        constrainAs.a(v_2(t_2.a))
    }
}
