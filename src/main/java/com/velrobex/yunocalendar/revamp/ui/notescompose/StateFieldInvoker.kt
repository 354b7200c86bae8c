/*
 * Reads state at each call, not at construction, and passes value.a_5.a to callback.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import f2.h0_2
import o0.o1_2

internal class StateFieldInvoker(
    private val callback: (String) -> Unit,
    private val state: o1_2<h0_2>
) : () -> Unit {
    override fun invoke() {
        callback(state.value.a_5.a)
    }
}
