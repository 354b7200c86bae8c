/*
 * Suspending callable that builds one l0.w3_2 from the Open value, a Float spec and the drawer
 * state's a field, then hands it to that field's j.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class AnimateDrawerOpenCoroutine(
    val drawerState: l0.w0_2,
) {
    suspend operator fun invoke() {
        // Animates the drawer to its open state.
        val openValue: l0.x0_2 = l0.x0_2.Open
        val animationSpec: t.n1_2<Float> = l0.v1_2.c
        val swipeableState: l0.v3_2 = drawerState.a
        swipeableState.j.a(l0.w3_2(openValue, swipeableState, animationSpec))
    }
}
