/*
 * Flow collector that hands each emitted Int straight to the given action, without transformation.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import kotlinx.coroutines.flow.FlowCollector

internal class IntLambdaCollector(
    private val action: (notes: Int) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        action(value)
    }
}
