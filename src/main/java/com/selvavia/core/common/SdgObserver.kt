/*
 * Wraps an RxJava Observer around four callbacks: one on subscribe, one for each item, one for
 * errors, and a final one that runs after completion or after an error. The nested builder starts
 * every callback as a no-op, a DSL block can replace any of them, and create copies them into a
 * new observer. If the item callback throws, the upstream is disposed, the exception goes to the
 * error and final callbacks, and the done flag then silences all later events.
 */
package com.selvavia.core.common

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Adapts four lambdas to Observer; each is called as-is, with no extra thread handling.
 */
class SdgObserver<T> : Observer<T> {

    private val subscribe: (d: Disposable) -> Unit
    private val success: (t: T) -> Unit
    private val error: (e: Throwable) -> Unit
    private val final: () -> Unit
    /**
     * Set in onSubscribe so onNext can cancel the stream when the success callback throws; null
     * before subscription.
     */
    private var upstream: Disposable? = null
    private var done = false

    constructor(
        subscribe: (d: Disposable) -> Unit,
        success: (t: T) -> Unit,
        error: (e: Throwable) -> Unit,
        final: () -> Unit
    ) {
        this.subscribe = subscribe
        this.success = success
        this.error = error
        this.final = final
    }

    override fun onComplete() {
        if (done) return
        this.final()
    }

    override fun onError(e: Throwable) {
        if (done) return
        this.error(e)
        // final runs after error as well as on completion, so it sees both ways a stream can end.
        this.final()
    }

    override fun onNext(t: T & Any) {
        if (done) return
        try {
            this.success(t)
        } catch (e: Exception) {
            // Disposing first stops further items from the source while the failure is being
            // reported.
            upstream?.dispose()
            this.onError(e)
            // done is set only after onError, so onError's own done check still passes and the
            // error and final callbacks run once.
            done = true
        }
    }

    override fun onSubscribe(d: Disposable) {
        this.upstream = d
        this.subscribe(d)
    }

    class ObserverBuilder<T>(
        private var subscribe: (d: Disposable) -> Unit = {},
        private var success: (t: T) -> Unit = {},
        private var error: (e: Throwable) -> Unit = {},
        private var final: () -> Unit = {}
    ) {

        fun onSuccess(success: (t: T) -> Unit) {
            this.success = success
        }

        fun onError(error: (e: Throwable) -> Unit) {
            this.error = error
        }

        fun onFinal(final: () -> Unit) {
            this.final = final
        }

        fun onSubscribe(subscribe: (d: Disposable) -> Unit) {
            this.subscribe = subscribe
        }

        companion object {
            fun <T> create(
                block: ObserverBuilder<T>.() -> Unit
            ): SdgObserver<T> {
                // apply runs the block on a builder whose callbacks start as no-ops, so any
                // callback the block does not set stays empty.
                val builder = ObserverBuilder<T>().apply(block)
                return SdgObserver(
                    builder.subscribe,
                    builder.success,
                    builder.error,
                    builder.final
                )
            }
        }
    }

}
