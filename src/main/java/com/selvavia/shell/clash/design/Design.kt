/*
 * Base for screens: the subclass supplies its root view, user actions go into an unbounded
 * channel, and coroutines launched on the design run on the unconfined dispatcher.
 */
package com.selvavia.shell.clash.design

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext

abstract class Design <R : Any> (val context: Context): CoroutineScope {
    private val delegate = CoroutineScope(Dispatchers.Unconfined)

    val requests = Channel<R>(Channel.UNLIMITED)

    abstract val root: View

    /**
     * An unlimited channel never suspends the sender, and the trySend result is ignored.
     */
    fun request(request: R) {
        requests.trySend(request)
    }

    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext
}
