package com.lg.common

import android.view.View
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

fun runOnIoThread(isLightWeightTask: Boolean = false, f: () -> Unit) {
    // Light tasks use a separate executor from other IO work.
    if (isLightWeightTask) {
        AppExecutor.lightWeightIoExecutor.execute(f)
    } else {
        AppExecutor.ioExecutor.execute(f)
    }
}

@Deprecated("请避免在Activity，Fragment，View之外使用该方法，否则容易造成内存泄露", replaceWith = ReplaceWith("runOnUiThread(f, delay)"))
fun runOnUiThread(delay: Long = 0, f: () -> Unit) {
    AppExecutor.uiExecutor.executeWithDelay(f, delay)
}

private suspend fun runOnUiThreadInner(delayInMills: Long = 0, f: Runnable) {
    // A delay of zero or less runs f at once, without suspending.
    if (delayInMills > 0) {
        delay(delayInMills)
    }
    f.run()
}

fun Fragment.runViewOnUiThread(delayInMills: Long = 0, f: Runnable): Job {
    // launchWhenCreated waits until the fragment reaches CREATED and is cancelled when its
    // lifecycle is destroyed.
    return this.lifecycleScope.launchWhenCreated {
        // Run inside the view's lifecycle so the task is dropped when the view is destroyed
        this@runViewOnUiThread.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            runOnUiThreadInner(delayInMills, f)
        }
    }
}

fun ComponentActivity.runOnUiThread(delayInMills: Long = 0, f: Runnable): Job {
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

        // Once the view leaves the window, drop the pending post so the runnable does not keep the
        // view alive; the listener then removes itself.
        override fun onViewDetachedFromWindow(v: View) {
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
