/*
 * Lazily creates one shared single-thread executor on the first getExecutor call, so submitted
 * work runs one task at a time in submission order.
 */
package com.lg.ndownload;

import com.lg.common.CustomThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadExecutor {
    private static class ExecutorHolder {
        private final static ExecutorService executor =
                Executors.newSingleThreadExecutor(new CustomThreadFactory("GH_D_WORKER_THREAD"));
    }

    public static ExecutorService getExecutor() {
        return ExecutorHolder.executor;
    }

}
