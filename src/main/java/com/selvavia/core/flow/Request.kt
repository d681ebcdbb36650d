/*
 * Wraps a suspending emitter block in a cold Flow that reruns the block for each collector.
 */
package com.selvavia.core.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class Request<T>(private val block: suspend FlowCollector<T>.() -> Unit) {
    val flow: Flow<T> = flow {
        block()
    }
}
