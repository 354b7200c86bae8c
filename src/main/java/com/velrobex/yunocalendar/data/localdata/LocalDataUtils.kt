package com.velrobex.yunocalendar.data.localdata

/** Waits of the screens' jobs: each suspends the calling coroutine for the given milliseconds. */
object LocalDataUtils {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    suspend fun pause(millis: Long) = kotlinx.coroutines.delay(millis)
}

/** Suspends the calling coroutine for [millis] milliseconds. */
suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
