/*
 * Removes a lifecycle observer from its owner, and is returned as the cleanup result of a Compose
 * disposable effect.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Disposable to run when the Composable leaves the Composition.
 */
internal class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        // After this call the observer receives no further lifecycle events.
        owner.lifecycle.removeObserver(observer)
    }
}
