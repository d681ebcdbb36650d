/*
 * Lazily created singleton holding one single-thread background executor and one executor that
 * posts to the main thread.
 */
package com.lg.download;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds a single thread background executor and an executor that runs on the main thread.
 */
public class TaskExecutor {

    /**
     * Built on the first getInstance call. JVM class initialization makes creation happen only
     * once, even across threads.
     */
    private static class SingletonHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    /**
     * Runs one task at a time, in submission order.
     */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    private final Executor mainExecutor = new MainThreadExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }
}
