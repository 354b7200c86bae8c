// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import text.UiText

/**
 * Continuation class for loadHomePageSecondaryUiData() suspend function.
 * This class stores the state of the coroutine between suspensions.
 */
class LoadHomePageSecondaryContinuation(
    private val viewModel: Main2ViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    /**
     * Apart from label and result, nothing in this class writes these fields, so they keep their
     * false, null or zero defaults unless the resumed call sets them.
     */
    var savedViewModel: Main2ViewModel? = null
    var referralPrompt: UiText? = null
    var shouldShowNotificationPermission: Boolean = false
    var shouldShowReferral: Boolean = false
    var shouldShowAppUpdate: Boolean = false
    var shouldShowDataUpdate: Boolean = false
    var stateIndex: Int = 0
    var tempIndex: Int = 0
    var localIndex: Int = 0
    var nextIndex: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added; the lower bits still hold the state number.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.loadHomePageSecondaryUiData(this)
    }
}
