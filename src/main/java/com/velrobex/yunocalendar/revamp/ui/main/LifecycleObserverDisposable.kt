package com.velrobex.yunocalendar.revamp.ui.main

/**
 * Keeps the owner and observer together so disposal removes exactly that observer.
 */
class LifecycleObserverDisposable(
    val lifecycleOwner: androidx.lifecycle.p,
    val observer: androidx.lifecycle.n_2,
) : o0.v0_2 {
    // Removes the observer from the owner's lifecycle when disposed.
    override fun j() {
        lifecycleOwner.z().c(observer)
    }
}
