/*
 * Ignores each Unit value it receives and calls b on dialogActions once per emission.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import c1.q_2
import kotlinx.coroutines.flow.FlowCollector

internal class NotesStateCollector(
    private val dialogActions: q_2
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        dialogActions.b()
    }
}
