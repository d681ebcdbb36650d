/*
 * Holds a value that suspending readers wait for. get returns the current value at once or parks a
 * callback, and set stores a value and resumes every parked reader. reset clears the value only
 * when given the same instance. Every state change goes through synchronized private methods.
 */
package com.selvavia.core.clash.remote

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class Resource<T> {
    private var value: T? = null
    private val pending = mutableSetOf<Callback<T>>()

    interface Callback<T> {
        fun accept(value: T)
    }

    @Synchronized
    private fun cancel(callback: Callback<T>) {
        pending.remove(callback)
    }

    @Synchronized
    private fun get(callback: Callback<T>) {
        value?.let {
            callback.accept(it)
        } ?: run {
            pending.add(callback)
        }
    }

    @Synchronized
    private fun resetIfMatched(value: T?) {
        // Compares identity, so a reset with an older instance does not clear a newer value.
        if (this.value === value)
            this.value = null
    }

    @Synchronized
    private fun setAndNotify(value: T?) {
        this.value = value

        // Setting null only clears the value; waiting callbacks stay pending until a non-null
        // value arrives.
        value?.let { present ->
            pending.forEach {
                it.accept(present)
            }
            pending.clear()
        }
    }

    fun reset(value: T) {
        resetIfMatched(value)
    }

    fun set(value: T?) {
        setAndNotify(value)
    }

    suspend fun get() = suspendCancellableCoroutine { cont ->
        val callback = object : Callback<T> {
            override fun accept(value: T) {
                cont.resume(value)
            }
        }

        // Drops the callback if the caller is cancelled, so pending does not keep it.
        cont.invokeOnCancellation {
            cancel(callback)
        }

        get(callback)
    }
}
