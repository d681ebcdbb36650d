package com.lg.download;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Simple executor that executes everything it receive on the main thread.
 * I.e delegate tasks to the main thread,
 */
public class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
        // Always posts, even when already on the main thread, so the command runs later and never
        // inline.
        handler.post(command);
    }
}
