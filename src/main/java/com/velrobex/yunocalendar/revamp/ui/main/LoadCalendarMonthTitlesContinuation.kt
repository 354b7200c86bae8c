// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrobex.yunocalendar.revamp.ui.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for loadCalendarMonthTitles() suspend function.
 * This class stores the state of the coroutine between suspensions.
 */
class LoadCalendarMonthTitlesContinuation(
    private val viewModel: Main2ViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    /**
     * Nothing in this class writes this field, so it stays null unless loadCalendarMonthTitles
     * sets it.
     */
    var savedViewModel: Main2ViewModel? = null
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR keeps the lower label bits and only adds the sign bit before re-entering
        // loadCalendarMonthTitles.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.loadCalendarMonthTitles(this)
    }
}
