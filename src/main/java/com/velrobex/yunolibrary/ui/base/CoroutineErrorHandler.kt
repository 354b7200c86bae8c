/*
 * Coroutine exception handler, stored in the context under the CoroutineExceptionHandler key, that
 * only logs uncaught coroutine exceptions through Logger and does nothing else.
 */
package com.velrobex.yunolibrary.ui.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger

class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.log("Handle $exception in CoroutineExceptionHandler")
    }
}
