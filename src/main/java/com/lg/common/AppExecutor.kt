/*
 * Gathers app-wide executors and helpers that send work to background threads or the main thread.
 * runOnIoThread picks a bounded pool or a single-thread executor, and an RxJava scheduler wraps
 * the same pool. Main-thread helpers either post to a main-looper Handler or bind the task to an
 * Activity, Fragment, fragment view or View, so that it is dropped once that owner goes away.
 */
package com.lg.common

import android.os.Handler
import android.os.Looper

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 用于App全局线程池管理
 */
object AppExecutor {

    private const val CORE_POOL_SIZE = 2
    private const val MAX_POOL_SIZE = 24
    /**
     * Idle threads above the two core threads end after 20 seconds.
     */
    private const val KEEP_ALIVE_TIME = 20L
    /**
     * The queue fills before the pool grows: 2 core threads run and 256 tasks wait, then up to 22
     * extra threads start, so the 281st outstanding task is rejected by the default handler.
     */
    private const val MAX_QUEUE_SIZE = 256
    // 创建一个自定义模板的的线程池
    @JvmStatic
    val ioExecutor = ThreadPoolExecutor(
        CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
        LinkedBlockingQueue(MAX_QUEUE_SIZE),
        CustomThreadFactory("LG_IO_THREAD")
    )

    // 用于处理一些轻量级的，简单操作的线程池
    @JvmStatic
    val lightWeightIoExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(CustomThreadFactory("LG_LIGHT_WEIGHT_IO_THREAD"))
    }
    // 用于打印日志的线程池
    @JvmStatic
    val logExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(CustomThreadFactory("LG_LOG_THREAD"))
    }
    // UI线程的Executor
    @JvmStatic
    val uiExecutor: MainThreadExecutor by lazy {
        MainThreadExecutor()
    }

    // 基于ioExecutor的调度器
    val cachedScheduler: Scheduler by lazy {
        Schedulers.from(ioExecutor)
    }

    class MainThreadExecutor : Executor {
        private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())

        @Deprecated("请使用runOnUiThread方法，否则容易造成内存泄露", ReplaceWith("runOnUiThread(f, delay)"))
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }

        @Deprecated("请使用runOnUiThread方法，否则容易造成内存泄露", ReplaceWith("runOnUiThread(f, delay)"))
        fun executeWithDelay(command: Runnable, delay:Long) {
            mainThreadHandler.postDelayed(command, delay)
        }
    }
}

fun runOnIoThread(isLightWeightTask: Boolean = false, f: () -> Unit) {
    if (isLightWeightTask) {
        // Light tasks share one thread, so they run one at a time in submission order.
        AppExecutor.lightWeightIoExecutor.execute(f)
    } else {
        AppExecutor.ioExecutor.execute(f)
    }
}

@Deprecated("请避免在Activity，Fragment，View之外使用该方法，否则容易造成内存泄露", replaceWith = ReplaceWith("runOnUiThread(f, delay)"))
fun runOnUiThread(delay: Long = 0, f: () -> Unit) {
    // Delegates to the deprecated executeWithDelay, so a delay of 0 simply posts to the main
    // Handler's queue.
    AppExecutor.uiExecutor.executeWithDelay(f, delay)
}

private suspend fun runOnUiThreadInner(delayInMills: Long = 0, f: Runnable) {
    // A zero or negative delay skips suspending and runs f at once on the scope's main dispatcher.
    if (delayInMills > 0) {
        delay(delayInMills)
    }
    f.run()
}

fun Fragment.runViewOnUiThread(delayInMills: Long = 0, f: Runnable): Job {
    // launchWhenStarted waits until the fragment reaches STARTED, by which point its view has been
    // created, and is cancelled when its lifecycle is destroyed.
    return this.lifecycleScope.launchWhenStarted {
        // Run inside the view's lifecycle so the task is dropped when the view is destroyed
        this@runViewOnUiThread.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            runOnUiThreadInner(delayInMills, f)
        }
    }
}

fun ComponentActivity.runOnUiThread(delayInMills: Long = 0, f: Runnable): Job {
    // The returned Job lets the caller cancel the pending task; it is also cancelled when the
    // activity is destroyed.
    return this.lifecycleScope.launchWhenCreated {
        runOnUiThreadInner(delayInMills, f)
    }
}

fun Fragment.runOnUiThread(delayInMills: Long = 0, f: Runnable): Job {
    return this.lifecycleScope.launchWhenCreated {
        runOnUiThreadInner(delayInMills, f)
    }
}

fun View.runOnUiThread(delayInMills: Long = 0, f: Runnable) {
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            // Detaching removes f if it is still pending, then removes this listener, so a task
            // posted before detach never fires afterwards.
            v.removeCallbacks(f)
            v.removeOnAttachStateChangeListener(this)
        }

    })
    if (delayInMills > 0) {
        this.postDelayed(f, delayInMills)
    } else {
        this.post(f)
    }
}
