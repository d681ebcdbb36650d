/*
 * Shares executors for list work: uiExecutor is AppExecutor's, and workerExecutor is a single
 * named thread, created on first access, that runs tasks in submission order.
 */
package com.lg.common.paging

import com.lg.common.AppExecutor
import com.lg.common.CustomThreadFactory

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ListExecutor {

    @JvmStatic
    val uiExecutor = AppExecutor.uiExecutor

    @JvmStatic
    val workerExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(
            CustomThreadFactory(
                "LIST_COMPARATOR_THREAD"
            )
        )
    }
}
