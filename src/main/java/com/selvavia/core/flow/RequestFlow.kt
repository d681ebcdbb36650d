/*
 * Builds Requests from emitter blocks and turns upstream flow exceptions into Error values.
 */
package com.selvavia.core.flow

import com.selvavia.shell.data.Error
import com.selvavia.shell.data.asError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

fun <T> Flow<T>.catchError(action: suspend FlowCollector<T>.(Error) -> Unit): Flow<T> {
    // Only upstream exceptions are caught, and action may still emit fallback values.
    return catch { throwable -> action(throwable.asError()) }
}

fun <T> request(block: suspend FlowCollector<T>.() -> Unit): Request<T> {
    return Request(block)
}
