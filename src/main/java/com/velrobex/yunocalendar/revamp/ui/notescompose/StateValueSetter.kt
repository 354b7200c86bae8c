/*
 * Setter function: each call overwrites the held state's value with the argument.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import f2.h0_2
import o0.o1_2

internal class StateValueSetter(
    private val state: o1_2<h0_2>
) : (h0_2) -> Unit {

    override fun invoke(
        value: h0_2
    ) {
        state.value = value
    }

}
