/*
 * Exposes a lambda as a named function type that just calls it.
 */
package com.velrobex.yunocalendar.revamp.ui.main

class NoArgFunctionWrapper(
    private val action: () -> Unit
): () -> Unit {
    override fun invoke() {
        action()
    }
}
