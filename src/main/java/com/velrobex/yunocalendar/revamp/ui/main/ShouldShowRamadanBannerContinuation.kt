// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for the getShouldShowRamadanScheduleBanner() suspend function.
 * This class stores the state of the coroutine between suspensions.
 */
class ShouldShowRamadanBannerContinuation(
    private val viewModel: Main2ViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is raised; the lower label bits stay as they were, and this same
        // object goes back into getShouldShowRamadanScheduleBanner.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.getShouldShowRamadanScheduleBanner(this)
    }
}
