/*
 * Builds threads named from the given prefix and a shared counter, so prefix "io" yields io_0,
 * then io_1.
 */
package com.lg.common

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class CustomThreadFactory(threadNamePrefix: String) : ThreadFactory {
    private val mThreadNameStem: String = "${threadNamePrefix}_%d"
    private val mThreadId = AtomicInteger(0)

    override fun newThread(r: Runnable?): Thread {
        val thread = Thread(r)
        // The atomic increment keeps names unique when several callers create threads at once.
        thread.name = String.format(mThreadNameStem, mThreadId.getAndIncrement())
        return thread
    }
}
